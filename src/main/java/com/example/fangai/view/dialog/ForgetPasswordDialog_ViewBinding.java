/*
 * Connects ForgetPasswordDialog's annotated fields and click handlers to views found by id under a
 * source view, and removes them again in unbind. The constructor assigns each field and looks up
 * each clickable view once. It keeps each clickable view in a view* field so unbind can remove its
 * listener later. ButterKnife.bind(this, contentView) in the dialog reaches the two-argument
 * constructor, with the inflated layout as source. After unbind every bound field is null.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class ForgetPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already released.
   */
  private ForgetPasswordDialog target;

  private View viewButtonCapture;

  private View viewButtonConfirm;

  private View viewButtonVcode;

  private View viewButtonCancel;

  public ForgetPasswordDialog_ViewBinding(ForgetPasswordDialog target) {
    // Searches from the window's decor view, which only finds these views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordDialog_ViewBinding(final ForgetPasswordDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has the
    // wrong type, so a layout mismatch shows up at bind time rather than later as a null field.
    target.mRadioGroupVerifyType = Utils.findRequiredViewAsType(source, R.id.rg_verify_password_type, "field 'mRadioGroupVerifyType'", RadioGroup.class);
    target.mRadioButtonVerifyByBell = Utils.findRequiredViewAsType(source, R.id.verify_by_bell, "field 'mRadioButtonVerifyByBell'", RadioButton.class);
    target.mViewTypeLine = Utils.findRequiredView(source, R.id.type_line, "field 'mViewTypeLine'");
    target.mLinearLayoutVerifyCode = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_verify_code, "field 'mLinearLayoutVerifyCode'", LinearLayout.class);
    target.mViewVerifyCodeSeparator = Utils.findRequiredView(source, R.id.id_linearLayout_verify_code_separator, "field 'mViewVerifyCodeSeparator'");
    target.mImageViewBell = Utils.findRequiredViewAsType(source, R.id.id_image_bell, "field 'mImageViewBell'", ImageView.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.id_button_capture, "field 'mButtonCapture' and method 'onButtonCaptureClick'");
    target.mButtonCapture = Utils.castView(view, R.id.id_button_capture, "field 'mButtonCapture'", Button.class);
    viewButtonCapture = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCaptureClick(v);
      }
    });
    target.mEditTextTel = Utils.findRequiredViewAsType(source, R.id.id_edittext_tel, "field 'mEditTextTel'", EditText.class);
    target.mEditTextVcode = Utils.findRequiredViewAsType(source, R.id.id_edittext_vcode, "field 'mEditTextVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_button_vcode, "field 'mButtonVcode' and method 'onButtonVcodeClick'");
    target.mButtonVcode = Utils.castView(view, R.id.id_button_vcode, "field 'mButtonVcode'", Button.class);
    viewButtonVcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonVcodeClick(v);
      }
    });
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.id_edittext_password, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextPasswordAgain = Utils.findRequiredViewAsType(source, R.id.id_edittext_password_again, "field 'mEditTextPasswordAgain'", EditText.class);
    // Confirm and cancel share onButtonCancelORConfirmClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.id_button_confirm, "field 'mButtonConfirm' and method 'onButtonCancelORConfirmClick'");
    target.mButtonConfirm = Utils.castView(view, R.id.id_button_confirm, "field 'mButtonConfirm'", Button.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCancelORConfirmClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_cancel, "field 'mButtonCancel' and method 'onButtonCancelORConfirmClick'");
    target.mButtonCancel = Utils.castView(view, R.id.id_button_cancel, "field 'mButtonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCancelORConfirmClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroupVerifyType = null;
    target.mRadioButtonVerifyByBell = null;
    target.mViewTypeLine = null;
    target.mLinearLayoutVerifyCode = null;
    target.mViewVerifyCodeSeparator = null;
    target.mImageViewBell = null;
    target.mButtonCapture = null;
    target.mEditTextTel = null;
    target.mEditTextVcode = null;
    target.mButtonVcode = null;
    target.mEditTextPassword = null;
    target.mEditTextPasswordAgain = null;
    target.mButtonConfirm = null;
    target.mButtonCancel = null;

    // Listeners are removed through the stored views, because the target's fields were set to null
    // above.
    viewButtonCapture.setOnClickListener(null);
    viewButtonCapture = null;
    viewButtonVcode.setOnClickListener(null);
    viewButtonVcode = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
