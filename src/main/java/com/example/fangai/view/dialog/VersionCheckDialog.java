/*
 * Shows a version-check message with one button. The constructor inflates and binds the layout,
 * and pressing the button only dismisses the dialog.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fangai.R;

public class VersionCheckDialog extends Dialog {

    @BindView(R.id.id_button_yes)
    public Button mButtonYes;

    public VersionCheckDialog(Context context, int theme) {
        super(context,theme);

        View view = View.inflate(context, R.layout.version_check_layout,null);
        setContentView(view);
        // The inflated view is the binding root, so the button lookup works before the dialog is
        // shown.
        ButterKnife.bind(this,view);
    }

    @OnClick(R.id.id_button_yes)
    public void onButtonClick(View view){
        dismiss();
    }
}
