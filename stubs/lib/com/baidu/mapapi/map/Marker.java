/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): an image pinned to a point, drawn with its
 * bottom centre on the point, or on a fixed screen pixel when one is set.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng mPosition;
    private final Bitmap mIcon;
    private final Point mFixedScreenPosition;

    Marker(LatLng position, Bitmap icon, Point fixedScreenPosition) {
        mPosition = position;
        mIcon = icon;
        mFixedScreenPosition = fixedScreenPosition;
    }

    @Override
    void draw(Canvas canvas, Projection projection) {
        if (mIcon == null) {
            return;
        }
        Point point = mFixedScreenPosition != null ? mFixedScreenPosition : projection.toScreenLocation(mPosition);
        if (point == null) {
            return;
        }
        canvas.drawBitmap(mIcon, point.x - mIcon.getWidth() / 2f, point.y - mIcon.getHeight(), null);
    }
}
