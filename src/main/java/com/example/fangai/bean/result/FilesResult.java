package com.example.fangai.bean.result;

import com.example.fangai.bean.data.FileData;
import java.util.List;

/**
 * Several uploaded files, one entry per part.
 */
public class FilesResult extends BaseResult {
    private List<FileData> result;

    public List<FileData> getResult() {
        return result;
    }
}
