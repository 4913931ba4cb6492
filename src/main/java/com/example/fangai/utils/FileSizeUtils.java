package com.example.fangai.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File sizes for the log.
 */
public class FileSizeUtils {

    /**
     * The size as text, such as "1.234KB"; "" for no file.
     */
    public static String getSize(File file) {
        return FileUtils.getSize(file);
    }
}
