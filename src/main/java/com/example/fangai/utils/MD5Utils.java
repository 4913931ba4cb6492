package com.example.fangai.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * Passwords travel as their MD5.
 */
public class MD5Utils {

    /**
     * The MD5 of the text as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.ROOT);
    }
}
