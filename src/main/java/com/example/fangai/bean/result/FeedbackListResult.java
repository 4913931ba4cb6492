/*
 * Holds a list of FeedbackListData but extends BaseResult rather than BaseListResult, unlike
 * CattleResult and the other BaseListResult subclasses.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.FeedbackListData;

import java.util.List;

public class FeedbackListResult extends BaseResult {
    private List<FeedbackListData> result;

    public List<FeedbackListData> getResult() {
        return result;
    }

    public void setResult(List<FeedbackListData> result) {
        this.result = result;
    }
}
