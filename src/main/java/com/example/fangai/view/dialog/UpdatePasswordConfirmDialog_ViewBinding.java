/*
 * Wires the password confirmation dialog's checkbox and its yes and no buttons to fields on the
 * dialog. Both buttons send clicks to the same onButtonClick handler. The clicked view is passed
 * through, which is how the handler tells yes from no by its id. unbind clears the fields and both
 * listeners, and throws if called again.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class UpdatePasswordConfirmDialog_ViewBinding implements Unbinder {
  private UpdatePasswordConfirmDialog target;

  private View buttonYesView;

  private View buttonNoView;

  public UpdatePasswordConfirmDialog_ViewBinding(UpdatePasswordConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordConfirmDialog_ViewBinding(final UpdatePasswordConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.mCheckBoxUpdatePasswordHint = Utils.findRequiredViewAsType(source, R.id.id_checkbox_updatePasswordHint, "field 'mCheckBoxUpdatePasswordHint'", CheckBox.class);
    // The view is found once and used for two jobs: after a cast checked against Button it fills
    // mButtonYes, and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.id_button_yes, "field 'mButtonYes' and method 'onButtonClick'");
    target.mButtonYes = Utils.castView(view, R.id.id_button_yes, "field 'mButtonYes'", Button.class);
    buttonYesView = view;
    // Debouncing drops a second quick tap, so one press posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_no, "field 'mButtonNo' and method 'onButtonClick'");
    target.mButtonNo = Utils.castView(view, R.id.id_button_no, "field 'mButtonNo'", Button.class);
    buttonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordConfirmDialog target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxUpdatePasswordHint = null;
    target.mButtonYes = null;
    target.mButtonNo = null;

    // Removing the listeners stops a later click from reaching a dialog whose fields are null.
    buttonYesView.setOnClickListener(null);
    buttonYesView = null;
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
  }
}
