/*
 * Shows a bottom-sheet dialog that fills the screen width and the screen height minus the status
 * bar, so the sheet stops just below the status bar.
 */
package com.example.fangai.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.example.fangai.tools.UiTool;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 沾满状态的BottomSheetDialog实现
 *
 */
public class TransStatusBottomSheetDialog extends BottomSheetDialog {

    public TransStatusBottomSheetDialog(Context context) {
        super(context);
    }

    public TransStatusBottomSheetDialog(Context context, int theme) {
        super(context,
                theme);
    }

    public TransStatusBottomSheetDialog(
            Context context,
            boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context,
                cancelable,
                cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(
                savedInstanceState);
        // Without a window there is nothing to size, so the default layout is kept.
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        // For example, a 1920-pixel screen with a 72-pixel status bar gives a height of 1848.
        int height = UiTool.getScreenHeight(getOwnerActivity()) - UiTool.getStatusBarHeight(getOwnerActivity());
        // A zero or negative result falls back to MATCH_PARENT, which fills the whole height
        // instead.
        if (height <= 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
