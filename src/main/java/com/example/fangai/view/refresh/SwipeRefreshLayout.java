package com.example.fangai.view.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh around one content child (a RecyclerView). A pull down while the content is at
 * its top, released past a threshold, starts a refresh (OnRefreshListener); a pull up while it is
 * at its bottom starts a load-more (OnPullUpRefreshListener). No pull starts while either runs; a
 * small progress bar shows at the top or the bottom until the caller stops it with
 * setRefreshing(false) / setPullUpRefreshing(false).
 */
public class SwipeRefreshLayout extends FrameLayout {

    /**
     * Called when a pull up at the bottom of the content is released past the threshold.
     */
    public interface OnPullUpRefreshListener {
        void onPullUpRefresh();
    }

    private static final int TRIGGER_DISTANCE_DP = 64;
    // The content follows the finger at this fraction of the pull.
    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar mProgressBar;
    private final int mTouchSlop;
    private final float mTriggerDistance;

    // No pull starts until a mode is set.
    private SwipeRefresh.Mode mMode;
    private SwipeRefresh.OnRefreshListener mOnRefreshListener;
    private OnPullUpRefreshListener mOnPullUpRefreshListener;
    private boolean mRefreshing;
    private boolean mPullUpRefreshing;

    private float mInitialDownY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int mDragDirection;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density;
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setMode(SwipeRefresh.Mode mode) {
        mMode = mode;
    }

    /**
     * Tints the progress bar with the first colour.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setOnRefreshListener(SwipeRefresh.OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnPullUpRefreshListener(OnPullUpRefreshListener listener) {
        mOnPullUpRefreshListener = listener;
    }

    /**
     * True while a pull-down refresh runs.
     */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        updateProgressBar();
    }

    public void setPullUpRefreshing(boolean refreshing) {
        mPullUpRefreshing = refreshing;
        updateProgressBar();
    }

    private void updateProgressBar() {
        if (mRefreshing || mPullUpRefreshing) {
            ((LayoutParams) mProgressBar.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                    | (mRefreshing ? Gravity.TOP : Gravity.BOTTOM);
            mProgressBar.setVisibility(View.VISIBLE);
            // Drawn above the content.
            mProgressBar.bringToFront();
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mProgressBar) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing && !mPullUpRefreshing;
    }

    private boolean canPullDown() {
        View content = getContentView();
        return canPull() && mMode != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContentView();
        return canPull() && mMode != null && (content == null || !content.canScrollVertically(1));
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction that can pull.
     */
    private boolean startDrag(float y) {
        float dy = y - mInitialDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mInitialDownY += mDragDirection * mTouchSlop;
        return true;
    }

    /**
     * The pull distance so far, 0 or more, in the drag's direction.
     */
    private float pullDistance(float y) {
        return Math.max(0f, (y - mInitialDownY) * mDragDirection);
    }

    private void endDrag(float y, boolean released) {
        float distance = pullDistance(y);
        int direction = mDragDirection;
        mDragDirection = 0;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(0f);
        }
        if (!released || distance <= mTriggerDistance) {
            return;
        }
        if (direction > 0) {
            setRefreshing(true);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else {
            setPullUpRefreshing(true);
            if (mOnPullUpRefreshListener != null) {
                mOnPullUpRefreshListener.onPullUpRefresh();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: keep the gesture if a pull may follow.
                mInitialDownY = ev.getY();
                mDragDirection = 0;
                return isEnabled() && mMode != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDrag(ev.getY())) {
                    return true;
                }
                View content = getContentView();
                if (content != null) {
                    content.setTranslationY(pullDistance(ev.getY()) * DRAG_RATE * mDragDirection);
                }
                return true;
            case MotionEvent.ACTION_UP:
                endDrag(ev.getY(), mDragDirection != 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag(ev.getY(), false);
                return true;
            default:
                return true;
        }
    }
}
