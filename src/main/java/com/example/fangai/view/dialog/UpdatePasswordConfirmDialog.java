/*
 * Asks the user to confirm a password update, with a checkbox about the password hint, and reports
 * the answer through the default EventBus rather than a callback. The constructor inflates the
 * layout and binds the fields and click handler. Either button closes the dialog and posts one
 * UpdatePasswordHintEvent with the checkbox state and which button was pressed.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fangai.R;
import com.example.fangai.bean.event.UpdatePasswordHintEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdatePasswordConfirmDialog extends Dialog {

    /**
     * These strings go into the posted event so subscribers can tell the two answers apart.
     */
    public static final String BUTTON_TYPE_YES = "YES";
    public static final String BUTTON_TYPE_NO = "NO";

    @BindView(R.id.id_checkbox_updatePasswordHint)
    public CheckBox mCheckBoxUpdatePasswordHint;

    @BindView(R.id.id_button_yes)
    public Button mButtonYes;

    @BindView(R.id.id_button_no)
    public Button mButtonNo;

    public UpdatePasswordConfirmDialog(Context context, int theme) {
        super(context,theme);

        View view = View.inflate(context,R.layout.update_password_confirm_dialog_layout,null);
        setContentView(view);
        // The inflated view is the binding root, so the lookups work before the dialog is shown.
        ButterKnife.bind(this,view);
    }

    @OnClick({R.id.id_button_no,R.id.id_button_yes})
    public void onButtonClick(View view){
        boolean isUpdatePasswordHint = mCheckBoxUpdatePasswordHint.isChecked();
        // The checkbox state travels as the string "1" when ticked and "0" otherwise.
        String updatePasswordHint = "0";
        if(isUpdatePasswordHint){
            updatePasswordHint = "1";
        }

        // The dialog is already dismissed when the event is posted below.
        dismiss();

        // An id that matches neither button posts nothing.
        switch (view.getId()){
            case R.id.id_button_yes:
                dismiss();
                EventBus.getDefault().post(new UpdatePasswordHintEvent(updatePasswordHint,BUTTON_TYPE_YES));
                break;
            case R.id.id_button_no:
                dismiss();
                EventBus.getDefault().post(new UpdatePasswordHintEvent(updatePasswordHint,BUTTON_TYPE_NO));
                break;
        }
    }

}
