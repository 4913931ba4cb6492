/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading indicator that shows a plain
 * turning arc while visible; show() and hide() toggle it.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DEFAULT_SIZE_DP = 36;
    private static final long TURN_MILLIS = 1000;
    private static final long FRAME_MILLIS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(Color.GRAY);
    }

    /**
     * Makes the indicator visible; it turns while shown.
     */
    public void show() {
        // The indicator shows at once, unlike the library's show(), which posts the showing after
        // a short delay and whose hide() keeps an indicator up for a minimum time; here hide()
        // also acts at once.
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Takes the indicator off the screen.
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mArcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (mArcBounds.width() <= 0 || mArcBounds.height() <= 0) {
            return;
        }
        float startAngle = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(mArcBounds, startAngle, 270f, false, mPaint);
        if (isShown()) {
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
