/*
 * Builds Glide request options for the app's images, all starting from one base that shows a
 * colour placeholder while loading and on error. The round and grey variants each take a fresh
 * base and add one transformation. The grey one is a private BitmapTransformation that redraws the
 * bitmap through a zero-saturation colour matrix. Its equals, hashCode and disk cache key treat
 * every instance as the same, so Glide can reuse cached grey results.
 */
package com.example.fangai.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.example.fangai.R;

import java.security.MessageDigest;

/**
 * Glide options for the app's images.
 */
public class GlideOptionsUtils {

    /**
     * List icons and advertisements: a plain placeholder while loading and on error.
     */
    public static RequestOptions baseOptions() {
        return new RequestOptions().placeholder(R.color.image_placeholder).error(R.color.image_placeholder);
    }

    /**
     * The round head portrait.
     */
    public static RequestOptions headPortraitOptions() {
        // Each call starts from a new base, so a caller can change the returned options without
        // affecting other images.
        return baseOptions().circleCrop();
    }

    /**
     * Grey icons, for dead animals.
     */
    public static RequestOptions grayscaleOptions() {
        return baseOptions().transform(new Grayscale());
    }

    private static class Grayscale extends BitmapTransformation {
        /**
         * Every instance uses the same bytes, so the disk cache key depends only on the kind of
         * transformation, which matches equals and hashCode below.
         */
        private static final byte[] KEY = "com.example.fangai.utils.GlideOptionsUtils.Grayscale".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The pool bitmap has the source's own size; outWidth and outHeight are ignored, so
            // the result keeps the source's dimensions. ARGB_8888 keeps the alpha channel.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns each pixel into its luminance grey and leaves alpha unchanged.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // The transformation has no parameters, so any two instances are equal. Glide compares
            // transformations when it matches memory-cache keys.
            return o instanceof Grayscale;
        }

        @Override
        public int hashCode() {
            return Grayscale.class.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(KEY);
        }
    }
}
