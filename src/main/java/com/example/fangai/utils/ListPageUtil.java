package com.example.fangai.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list that was fetched whole.
 */
public class ListPageUtil<T> {
    private final List<T> mData;
    private final int mPageSize;

    public ListPageUtil(List<T> data, int pageSize) {
        mData = data;
        mPageSize = pageSize;
    }

    /**
     * Page pageNum, counted from 1; an empty list past the end.
     */
    public List<T> getPagedList(int pageNum) {
        int from = (pageNum - 1) * mPageSize;
        if (mData == null || from < 0 || from >= mData.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mData.subList(from, Math.min(from + mPageSize, mData.size())));
    }
}
