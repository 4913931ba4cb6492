/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): loads marker images.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Decodes a bitmap resource with the context given to SDKInitializer. Null before
     * SDKInitializer.initialize or when the resource is not a bitmap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        return bitmap != null ? new BitmapDescriptor(bitmap) : null;
    }
}
