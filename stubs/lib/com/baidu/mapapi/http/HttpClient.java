/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): the device details its requests append to a
 * URL.
 */
package com.baidu.mapapi.http;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpClient {

    /**
     * URL parameters naming the device, each starting with "&".
     */
    public static String getPhoneInfo() {
        return "&os=android"
                + "&os_version=" + encode(Build.VERSION.RELEASE)
                + "&model=" + encode(Build.MODEL);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
