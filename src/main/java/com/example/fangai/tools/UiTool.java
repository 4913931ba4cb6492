package com.example.fangai.tools;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Screen helpers.
 */
public class UiTool {

    /**
     * True when an activity of this class is alive in the app and not finishing, so a finish is
     * seen at once.
     */
    public static boolean hasActivity(Context context, String activityClassName) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getName().equals(activityClassName) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0 without an activity.
     */
    public static int getScreenHeight(Activity activity) {
        return activity == null ? 0 : ScreenUtils.getScreenHeight();
    }

    /**
     * 0 without an activity.
     */
    public static int getStatusBarHeight(Activity activity) {
        return activity == null ? 0 : BarUtils.getStatusBarHeight();
    }
}
