/*
 * Asks the user to confirm logging out. Yes closes the dialog and then posts a LogoutEvent on the
 * default EventBus, so the logout itself is left to whichever subscriber receives it. No only
 * closes the dialog.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.fangai.R;
import com.example.fangai.bean.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;

public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.logout_dialog_layout);

        findViewById(R.id.id_button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(new LogoutEvent());
            }
        });

        findViewById(R.id.id_button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
