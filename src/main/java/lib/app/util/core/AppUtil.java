package lib.app.util.core;

import com.blankj.utilcode.util.ToastUtils;

/**
 * App-wide helpers for the screens.
 */
public class AppUtil {

    /**
     * A toast placed by gravity and offsets; the caller sets its colour and shows it.
     */
    public static ToastUtils createToastWithGravity(int gravity, int xOffset, int yOffset) {
        return new ToastUtils().setGravity(gravity, xOffset, yOffset);
    }
}
