package com.example.fangai.bean.result;

/**
 * One uploaded file: the name the server gives it.
 */
public class FileResult extends BaseResult {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
