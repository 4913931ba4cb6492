/*
 * Shows layout_loading with the given theme; it adds nothing beyond that content.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.example.fangai.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_loading);
    }
}
