/*
 * Reads the running app's version code and display label from the PackageManager.
 */
package com.example.fangai.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class Tools {

    /**
     * The installed version code, 0 when it can't be read.
     */
    public static int getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup, caught in getPackageInfo as NameNotFoundException, gives 0 instead of
        // throwing.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        // The label of the application entry, loaded through the package manager, so a string
        // resource becomes its localized text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
