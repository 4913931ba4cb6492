package com.example.fangai.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of the APK download; the caller sets its title, style and progress.
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
    }
}
