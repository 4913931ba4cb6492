/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): an image for a map marker.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    Bitmap getBitmap() {
        return mBitmap;
    }

    /** Frees the image; markers already added keep their own copy. */
    public void recycle() {
        mBitmap.recycle();
    }
}
