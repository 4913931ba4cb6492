/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): the options of a marker, set by chained
 * calls. The map has no tilt or rotation here, so flat has no visible effect.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private boolean mFlat;
    private Point mFixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        mFlat = flat;
        return this;
    }

    public MarkerOptions fixedScreenPosition(Point point) {
        mFixedScreenPosition = point;
        return this;
    }

    /**
     * The marker keeps a copy of the icon, so the caller may recycle the descriptor afterwards.
     */
    @Override
    Overlay createOverlay() {
        Bitmap icon = null;
        if (mIcon != null && !mIcon.getBitmap().isRecycled()) {
            Bitmap source = mIcon.getBitmap();
            icon = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        Point fixed = mFixedScreenPosition != null ? new Point(mFixedScreenPosition) : null;
        return new Marker(mPosition, icon, fixed);
    }
}
