/*
 * Binds LoginActivity's widgets and click handlers to the views in a root view. Fifteen views are
 * looked up with Utils.findRequiredView, which throws when an id is missing. Fourteen of them are
 * written straight into the activity's fields after Utils.castView checks the widget type. Five
 * views also get a DebouncingOnClickListener that forwards the click to a handler, and four of
 * these are field-bound too. unbind reverses this once: it nulls the activity's fields, detaches
 * the five listeners and throws if called again.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * These five references exist only so that unbind can detach the listeners it set.
   */
  private View viewLogin;

  private View viewForgetPassword;

  private View viewSendCode;

  private View viewServiceTel;

  private View viewRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the root, so every id has to be in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // castView throws if the view at rg_login_type is not a RadioGroup, so the layout and the
    // field type must agree.
    target.mRadioGroupLoginType = Utils.castView(Utils.findRequiredView(source, R.id.rg_login_type, "field 'mRadioGroupLoginType'"), R.id.rg_login_type, "field 'mRadioGroupLoginType'", RadioGroup.class);
    target.mRadioButtonLoginTypeAccount = Utils.castView(Utils.findRequiredView(source, R.id.login_type_account, "field 'mRadioButtonLoginTypeAccount'"), R.id.login_type_account, "field 'mRadioButtonLoginTypeAccount'", RadioButton.class);
    // Kept as a plain View, so no cast is needed.
    target.mViewLoginTypeLine = Utils.findRequiredView(source, R.id.login_type_line, "field 'mViewLoginTypeLine'");
    // When a view is both a field and a click target, it is looked up once and the same instance
    // is used for both.
    view = Utils.findRequiredView(source, R.id.id_button_login, "field 'mButtonLogin' and method 'onButtonLoginClick'");
    target.mButtonLogin = Utils.castView(view, R.id.id_button_login, "field 'mButtonLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login, forgot-password, send-code and service-tel handlers receive the clicked view.
        target.onButtonLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_forget_password, "field 'mTextViewForgetPassword' and method 'onTextViewForgotPasswordOnClick'");
    target.mTextViewForgetPassword = Utils.castView(view, R.id.id_textview_forget_password, "field 'mTextViewForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewForgotPasswordOnClick(p0);
      }
    });
    // These four labels and inputs are field-only bindings, with no click handlers.
    target.mTextViewAccountTitle = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_account_str, "field 'mTextViewAccountTitle'"), R.id.id_textview_account_str, "field 'mTextViewAccountTitle'", TextView.class);
    target.mEditTextAccount = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_account, "field 'mEditTextAccount'"), R.id.id_edittext_account, "field 'mEditTextAccount'", EditText.class);
    target.mTextViewPasswordTitle = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_password_str, "field 'mTextViewPasswordTitle'"), R.id.id_textview_password_str, "field 'mTextViewPasswordTitle'", TextView.class);
    target.mEditTextPassword = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_password, "field 'mEditTextPassword'"), R.id.id_edittext_password, "field 'mEditTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_button_send_code, "field 'mButtonSendCode' and method 'onButtonSendCodeClick'");
    target.mButtonSendCode = Utils.castView(view, R.id.id_button_send_code, "field 'mButtonSendCode'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSendCodeClick(p0);
      }
    });
    // The remember-password and read-agreement checkboxes are read through their fields; no
    // listener is attached here.
    target.mCheckBoxRememberPassword = Utils.castView(Utils.findRequiredView(source, R.id.id_checkbox_rememberpassword, "field 'mCheckBoxRememberPassword'"), R.id.id_checkbox_rememberpassword, "field 'mCheckBoxRememberPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_textview_serviceTel, "field 'mTextViewServiceTel' and method 'onTextviewServiceTelClick'");
    target.mTextViewServiceTel = Utils.castView(view, R.id.id_textview_serviceTel, "field 'mTextViewServiceTel'", TextView.class);
    viewServiceTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextviewServiceTelClick(p0);
      }
    });
    target.mTextViewServiceAgreement = Utils.castView(Utils.findRequiredView(source, R.id.text_serviceAgreement, "field 'mTextViewServiceAgreement'"), R.id.text_serviceAgreement, "field 'mTextViewServiceAgreement'", TextView.class);
    target.mCheckBoxRead = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_read, "field 'mCheckBoxRead'"), R.id.checkbox_read, "field 'mCheckBoxRead'", CheckBox.class);
    // The register text is bound only for its click and has no field in the activity, so unbind
    // does not need to null anything for it.
    view = Utils.findRequiredView(source, R.id.id_textview_register, "method 'turnRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // turnRegister takes no argument, unlike the other handlers bound here.
        target.turnRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for the field clearing below after this.target has
    // been set to null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the widgets once the bindings are
    // released.
    target.mRadioGroupLoginType = null;
    target.mRadioButtonLoginTypeAccount = null;
    target.mViewLoginTypeLine = null;
    target.mButtonLogin = null;
    target.mTextViewForgetPassword = null;
    target.mTextViewAccountTitle = null;
    target.mEditTextAccount = null;
    target.mTextViewPasswordTitle = null;
    target.mEditTextPassword = null;
    target.mButtonSendCode = null;
    target.mCheckBoxRememberPassword = null;
    target.mTextViewServiceTel = null;
    target.mTextViewServiceAgreement = null;
    target.mCheckBoxRead = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewServiceTel.setOnClickListener(null);
    viewServiceTel = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
