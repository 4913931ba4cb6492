/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): turns points into screen pixels by a plain
 * linear mapping around the map centre, which sits at the view's centre. At zoom z the world is
 * 256 * 2^z pixels wide, in both directions.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus mStatus;
    private final int mWidth;
    private final int mHeight;

    Projection(MapStatus status, int width, int height) {
        mStatus = status;
        mWidth = width;
        mHeight = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double scale = pixelsPerDegree(mStatus.zoom);
        double x = mWidth / 2.0 + (latLng.longitude - mStatus.target.longitude) * scale;
        double y = mHeight / 2.0 - (latLng.latitude - mStatus.target.latitude) * scale;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
