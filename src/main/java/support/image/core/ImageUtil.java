package support.image.core;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Image decoding.
 */
public class ImageUtil {

    /**
     * Decodes the file sampled down to about the requested size; null when it is no image.
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        return ImageUtils.getBitmap(file, reqWidth, reqHeight);
    }
}
