/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map view. Instead of map tiles it shows a
 * light background with the word "地图" and the coordinates of the centre, draws the markers, and
 * moves the centre when dragged.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {

    private static final int COLOR_NORMAL = 0xFFF2EFE9;
    private static final int COLOR_SATELLITE = 0xFFC9D3B8;

    private final BaiduMap mMap;
    private final TextView mLabel;
    private boolean mPaused;
    private boolean mDestroyed;
    private float mLastX;
    private float mLastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mMap = new BaiduMap(this);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTextColor(Color.DKGRAY);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onMapChanged();
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        mPaused = false;
        onMapChanged();
    }

    public void onPause() {
        mPaused = true;
    }

    /** Drops the overlays and listeners; the view no longer changes afterwards. */
    public void onDestroy() {
        mDestroyed = true;
        mMap.destroy();
    }

    /** Redraws the placeholder for the current status, type and overlays, unless paused. */
    void onMapChanged() {
        if (mPaused || mDestroyed) {
            return;
        }
        MapStatus status = mMap.getMapStatus();
        boolean satellite = mMap.getMapType() == BaiduMap.MAP_TYPE_SATELLITE;
        setBackgroundColor(satellite ? COLOR_SATELLITE : COLOR_NORMAL);
        mLabel.setText(String.format(Locale.US, "%s\n%.6f, %.6f", satellite ? "地图（卫星）" : "地图",
                status.target.latitude, status.target.longitude));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted, so the map counts as loaded only after the view has been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    mMap.onLoaded();
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mDestroyed) {
            mMap.drawOverlays(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDestroyed || mPaused || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMap.onGestureStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMap.onGestureMove(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMap.onGestureFinish();
                return true;
            default:
                return true;
        }
    }
}
