/*
 * Resizes an activity's content view to the window's visible height each time its view tree lays
 * out, so the content shrinks when the soft keyboard covers part of the window. getInstance
 * creates a new listener on every call. init must run after setContentView, because it takes the
 * first child of the content frame.
 */
package com.example.fangai.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the content above the soft keyboard: the content view is resized to the visible frame
 * whenever the layout changes.
 */
public class KeyBoardListener {
    private final Activity mActivity;
    private View mChildOfContent;
    private int mUsableHeightPrevious;

    private KeyBoardListener(Activity activity) {
        mActivity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout content = mActivity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            // With no content child, nothing is registered. Once registered, the listener is never
            // removed here.
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // The height is applied only when it is positive and has changed, so the layout started by
        // requestLayout does not resize again. For example, 1800 followed by 1100 when the
        // keyboard opens sets 1100 once.
        if (usableHeightNow > 0 && usableHeightNow != mUsableHeightPrevious) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            params.height = usableHeightNow;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
