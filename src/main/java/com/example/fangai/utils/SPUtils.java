package com.example.fangai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's preferences: the file "myShare", which the screens also write directly. Values are
 * strings.
 */
public class SPUtils {
    public static final String FILE_NAME = "myShare";

    private static SPUtils sInstance;

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    /**
     * The stored text, or defaultValue when the key holds none.
     */
    public Object get(String key, Object defaultValue) {
        String value = preferences().getString(key, null);
        return value == null ? defaultValue : value;
    }

    public void put(String key, Object value) {
        preferences().edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * Looked up on each use, so the store always belongs to the running application.
     */
    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences().edit().clear().apply();
    }

    public static String getString(String key, String defaultValue) {
        return getInstance().get(key, defaultValue).toString();
    }
}
