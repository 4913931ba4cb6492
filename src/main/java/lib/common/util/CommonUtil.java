/*
 * Static checks and lookups shared by the screens: null and emptiness tests for text, collections
 * and files, a null-safe text comparison, a range check for submit states, and thin calls into the
 * utilcode library for colours, screen sizes and finishing activities. No method keeps state, so
 * they can be called in any order from any screen.
 */
package lib.common.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.Collection;

/**
 * The app's common checks and lookups, shared by every screen.
 */
public class CommonUtil {

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    /**
     * Null and zero length both count as empty; a text of blanks such as " " has length 1 and is
     * not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Same test as isNotNull.
     */
    public static boolean isValid(Object o) {
        return o != null;
    }

    /**
     * Null-safe; two nulls are equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Compares by toString, so a String and a StringBuilder holding the same characters are
        // equal; exactly one null gives false.
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    /**
     * True for a state outside OfflineSubmitData's wait (0) .. fail (3).
     */
    public static boolean isInvalidState(int state) {
        // Example: -1 and 4 give true, and 0 through 3 give false.
        return state < 0 || state > 3;
    }

    public static boolean isFileEmpty(File file) {
        // A missing file and a zero-byte file both count as empty.
        return file == null || !file.exists() || file.length() == 0;
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /**
     * The app's screen height less the status bar.
     */
    public static int getContentViewHeight() {
        // Example: an app height of 1920 and a status bar of 72 give 1848.
        return ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight();
    }

    /**
     * Finishes every live activity of this class.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static void finishActivitiesExcept(Class<? extends Activity> clz) {
        // The reverse of finishActivity: activities of this class stay open and all others are
        // finished.
        ActivityUtils.finishOtherActivities(clz);
    }

    public static void initLog(Class<?> clz) {
        Log.d(clz.getSimpleName(), "start");
    }
}
