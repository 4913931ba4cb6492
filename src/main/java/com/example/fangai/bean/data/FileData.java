package com.example.fangai.bean.data;

/**
 * One uploaded file: fileCode echoes the original name, fileName is the server's.
 */
public class FileData {
    private String fileCode;
    private String fileName;

    public String getFileCode() {
        return fileCode;
    }

    public String getFileName() {
        return fileName;
    }
}
