package com.example.fangai.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Paths of the files that camera, album and file-provider URIs name.
 */
public class UriUtils {

    /**
     * The absolute path of the file the URI names (a content URI that names no file is copied to
     * the cache first), or null when it can't be had.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
