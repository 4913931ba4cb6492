/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map controller of a MapView. It keeps the
 * map status, the map type and the overlays, and tells its listeners about changes.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Where the map opens before the first status is set (Beijing). */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.915, 116.404);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mLoaded;
    private OnMapStatusChangeListener mStatusChangeListener;
    private OnMapLoadedCallback mLoadedCallback;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Applies the update and tells the status listener: start, change, finish.
     */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus old = mStatus;
        OnMapStatusChangeListener listener = mStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(old);
            listener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        mStatus = update.applyTo(old);
        mMapView.onMapChanged();
        if (listener != null) {
            listener.onMapStatusChange(mStatus);
            listener.onMapStatusChangeFinish(mStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * The callback runs at once when the map has loaded, else when the map view has been attached
     * and laid out.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (mLoaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    /**
     * Null until the map has loaded.
     */
    public Projection getProjection() {
        if (!mLoaded) {
            return null;
        }
        return new Projection(mStatus, mMapView.getWidth(), mMapView.getHeight());
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        mMapView.onMapChanged();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        mOverlays.clear();
        mMapView.onMapChanged();
    }

    /** MAP_TYPE_NORMAL or MAP_TYPE_SATELLITE; other values are ignored. */
    public void setMapType(int type) {
        if (type != MAP_TYPE_NORMAL && type != MAP_TYPE_SATELLITE) {
            return;
        }
        mMapType = type;
        mMapView.onMapChanged();
    }

    public int getMapType() {
        return mMapType;
    }

    void onLoaded() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        if (mLoadedCallback != null) {
            mLoadedCallback.onMapLoaded();
        }
    }

    /** A drag on the map view begins. */
    void onGestureStart() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeStart(mStatus);
            mStatusChangeListener.onMapStatusChangeStart(mStatus, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    /** The drag moved the map content by (dx, dy) pixels, so the centre moves the other way. */
    void onGestureMove(float dx, float dy) {
        double scale = Projection.pixelsPerDegree(mStatus.zoom);
        LatLng target = new LatLng(mStatus.target.latitude + dy / scale, mStatus.target.longitude - dx / scale);
        mStatus = new MapStatus(target, mStatus.zoom);
        mMapView.onMapChanged();
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChange(mStatus);
        }
    }

    /** The drag ended. */
    void onGestureFinish() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
    }

    void drawOverlays(Canvas canvas) {
        Projection projection = new Projection(mStatus, mMapView.getWidth(), mMapView.getHeight());
        for (Overlay overlay : mOverlays) {
            overlay.draw(canvas, projection);
        }
    }

    void destroy() {
        mOverlays.clear();
        mStatusChangeListener = null;
        mLoadedCallback = null;
    }
}
