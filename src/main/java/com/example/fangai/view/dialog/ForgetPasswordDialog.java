/*
 * Runs a password reset inside a dialog that offers two verification modes through a radio group:
 * a phone number with an SMS code, or an identity card number. setVerifyTye swaps the inputs when
 * the mode changes. onButtonVcodeClick requests a code for the typed phone number.
 * onButtonCancelORConfirmClick checks the fields and sends the reset. Both requests show the
 * shared ProgressDialog before they are enqueued and dismiss it first in every callback. Both also
 * start the shared TimeCount on success, which locks the code button for 60 seconds. The capture
 * button hands off to the hosting LoginActivity.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.activity.LoginActivity;
import com.example.fangai.bean.result.ModifyResult;
import com.example.fangai.bean.result.SendMobileMsgResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.MD5Utils;

import com.blankj.utilcode.util.ColorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordDialog extends Dialog {

    private static final String TAG = ForgetPasswordDialog.class.getSimpleName();

    /**
     * Shown when a call fails, when the body or its code is null, or when the server's msg is null
     * or empty.
     */
    public static final String ERROR_NETWORK = "网络服务请求失败";

    @BindView(R.id.rg_verify_password_type)
    public RadioGroup mRadioGroupVerifyType;
    @BindView(R.id.verify_by_bell)
    public RadioButton mRadioButtonVerifyByBell;
    @BindView(R.id.type_line)
    public View mViewTypeLine;

    @BindView(R.id.id_linearLayout_verify_code)
    public LinearLayout mLinearLayoutVerifyCode;
    @BindView(R.id.id_linearLayout_verify_code_separator)
    public View mViewVerifyCodeSeparator;

    @BindView(R.id.id_image_bell)
    public ImageView mImageViewBell;
    @BindView(R.id.id_button_capture)
    public Button mButtonCapture;

    @BindView(R.id.id_edittext_tel)
    public EditText mEditTextTel;

    @BindView(R.id.id_edittext_vcode)
    public EditText mEditTextVcode;

    @BindView(R.id.id_button_vcode)
    public Button mButtonVcode;

    @BindView(R.id.id_edittext_password)
    public EditText mEditTextPassword;

    @BindView(R.id.id_edittext_password_again)
    public EditText mEditTextPasswordAgain;

    @BindView(R.id.id_button_confirm)
    public Button mButtonConfirm;

    @BindView(R.id.id_button_cancel)
    public Button mButtonCancel;

    /**
     * One timer is shared by both requests; it only changes the code button's text, clickability
     * and background.
     */
    private TimeCount time;

    /**
     * Created once in the constructor and reused for every request; touching outside it does not
     * cancel it.
     */
    private ProgressDialog mLoadingDialog;

    public ForgetPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(context, R.layout.forget_password_dialog_layout, null);
        setContentView(contentView);
        // Fills the @BindView fields and wires the @OnClick handlers to views in contentView; this
        // must run before setVerifyTye, which uses mRadioGroupVerifyType.
        ButterKnife.bind(this, contentView);

        mLoadingDialog = new ProgressDialog(context, R.style.logout_dialog);
        mLoadingDialog.setMessage("加载中...");
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // 倒计时：总时长 60 秒，每隔 1 秒触发一次，单位是毫秒
        time = new TimeCount(60000, 1000);

        // Only registers the mode listener, so the inputs keep their layout state until the user
        // changes the selection.
        setVerifyTye();
    }

    /**
     * Tells the two buttons apart by view id. Confirm reads the mode from the radio group: "1"
     * when verify_by_bell is checked and "2" for anything else. It then checks the fields in order
     * and sends one modify request.
     */
    @OnClick({R.id.id_button_cancel, R.id.id_button_confirm})
    public void onButtonCancelORConfirmClick(View v) {
        int i = v.getId();
        if (i == R.id.id_button_cancel) {
            //取消
            dismiss();

        } else if (i == R.id.id_button_confirm) {
            //确定
            String type = R.id.verify_by_bell == mRadioGroupVerifyType.getCheckedRadioButtonId() ? "1" : "2";
            // Null text is read as empty, so the checks below only have to compare against the
            // empty string.
            String account = mEditTextTel.getText() != null ? mEditTextTel.getText().toString() : "";
            String vcode = mEditTextVcode.getText() != null ? mEditTextVcode.getText().toString() : "";
            String password = mEditTextPassword.getText() != null ? mEditTextPassword.getText().toString() : "";
            String repassword = mEditTextPasswordAgain.getText() != null ? mEditTextPasswordAgain.getText().toString() : "";

            // An empty account is checked first, and its message depends on the mode: in mode "2"
            // the field is disabled, so its text can only arrive through setIdentityCardValue.
            if ("".equals(account)) {
                if ("1".equals(type)) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(R.string.hint_tel_null);
                } else {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show("请拍照上传身份证，验证身份证");
                }
                return;

            } else {
                // The code check applies only to mode "1". Each failed check shows one centered
                // error toast and returns, so a click shows at most one message.
                if ("1".equals(type) && "".equals(vcode)) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(R.string.hint_vcode_null);
                    return;

                } else if ("".equals(password)) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(R.string.hint_newPassword_null);
                    return;

                } else if ("".equals(repassword)) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(R.string.hint_repeatPassword_null);
                    return;

                } else if (!password.equals(repassword)) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(R.string.hint_password_different);
                    return;
                }
            }

            // Exactly one of tel and password_num carries the account. For example, mode "2" with
            // account X sends tel "", vcode "" and password_num X, whatever is left in the hidden
            // code field.
            String tel = ""; //手机
            String password_num = ""; //身份证
            if (type.equals("2")) {
                password_num = account;
                vcode = "";
            } else {
                tel = account;
            }

            // Shown before the call; each callback path below dismisses it first, so a failed or
            // empty response never leaves it on screen.
            startLoadingProgress();
            // Both password fields pass through MD5Utils.md5 before they are sent; the checks
            // above guarantee they are equal at this point.
            RetrofitConfig.getRetrofit()
                    .create(NetApi.class)
                    .modify(UrlConfig.modifyUrl, type, tel, vcode, MD5Utils.md5(password), MD5Utils.md5(repassword), password_num)
                    .enqueue(new Callback<ModifyResult>() {
                        @Override
                        public void onResponse(Call<ModifyResult> call, Response<ModifyResult> response) {
                            stopLoadingProgress();
                            ModifyResult result = response.body();
                            // The null check on getCode guards the Integer unboxing in the
                            // comparisons below. A null body, as Retrofit gives for a non-2xx
                            // response, or a null code falls through to ERROR_NETWORK.
                            if (result != null && result.getCode() != null) {
                                // Only code 1 counts as success; any other code shows the server
                                // msg, or ERROR_NETWORK when that msg is blank.
                                if (result.getCode() == 1) {
                                    ToastUtils toastUtils = new ToastUtils();
                                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                    toastUtils.setBgColor(ColorUtils.getColor(R.color.green1));
                                    toastUtils.show("密码修改成功");
                                    time.start();
                                    dismiss();
                                } else {
                                    ToastUtils toastUtils = new ToastUtils();
                                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                    toastUtils.show(result.getMsg() == null || "".equals(result.getMsg()) ? ERROR_NETWORK : result.getMsg());
                                }
                            } else {
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(ERROR_NETWORK);
                            }
                        }

                        @Override
                        public void onFailure(Call<ModifyResult> call, Throwable t) {
                            // Reached on transport errors such as no connection or a timeout; the
                            // Throwable itself is not shown.
                            stopLoadingProgress();
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(ERROR_NETWORK);
                        }
                    });

        }

    }

    /**
     * Requests an SMS code for the phone field. Only emptiness is checked, so any non-empty text
     * is sent unchanged.
     */
    @OnClick({R.id.id_button_vcode})
    public void onButtonVcodeClick(View v) {
        //获取验证码
        String mobile = mEditTextTel.getText() != null ? mEditTextTel.getText().toString() : "";

        if ("".equals(mobile)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            toastUtils.show(R.string.hint_tel_null);
            return;

        }

        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .sendMobileMsg(UrlConfig.sendForgetPasswordMobileMsgUrl, mobile)
                .enqueue(new Callback<SendMobileMsgResult>() {
                    @Override
                    public void onResponse(Call<SendMobileMsgResult> call, Response<SendMobileMsgResult> response) {
                        stopLoadingProgress();
                        SendMobileMsgResult result = response.body();
                        // Uses the same null guard as the confirm request. Code 0 and any other
                        // code are handled alike, with the server msg or ERROR_NETWORK.
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                //成功
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.green1));
                                toastUtils.show("验证码发送成功");
                                // Only a successful send starts the lock, so after a failed send
                                // the button can be used again at once.
                                time.start();

                            } else if (result.getCode() == 0) {
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(result.getMsg() == null || "".equals(result.getMsg()) ? ERROR_NETWORK : result.getMsg());

                            } else {
                                //失败
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(result.getMsg() == null || "".equals(result.getMsg()) ? ERROR_NETWORK : result.getMsg());
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(ERROR_NETWORK);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMobileMsgResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(Gravity.CENTER, 0, 0);
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(ERROR_NETWORK);
                    }
                });
    }

    /**
     * Asks the hosting LoginActivity to take a photo; when no LoginActivity is found in the
     * context chain, the click does nothing.
     */
    @OnClick({R.id.id_button_capture})
    public void onButtonCaptureClick(View v) {
        LoginActivity activity = getActivityFromView(v);
        if (activity != null) {
            activity.takePhoto();
        }
    }

    /**
     * Fills the account field. In mode "2" this is the only way a value gets in, because typing is
     * disabled there. A later mode switch clears it again.
     */
    public void setIdentityCardValue(String id) {
        mEditTextTel.setText(id);
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel: 60 dp at density 2.0 gives
     * 60*2+0.5 = 120.5, which is cast to 120.
     */
    private int dip2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Follows getBaseContext through the ContextWrapper chain until it finds a LoginActivity, and
     * returns null otherwise. The unwrapping is needed because a Dialog built with a theme id
     * wraps its context in a ContextThemeWrapper, so view.getContext() is not the activity itself.
     */
    private static LoginActivity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof LoginActivity) {
                    return (LoginActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    private void setVerifyTye() {
        mRadioGroupVerifyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than from checkedId; ids other than
                // the two modes leave the views unchanged.
                switch (group.getCheckedRadioButtonId()) {

                    // Phone mode makes the field editable, shows the code row, hides the capture
                    // button and moves the underline to 60 dp.
                    case R.id.verify_by_bell:
                        //电话验证
                        mViewTypeLine.setX(dip2px(60));
                        mImageViewBell.setImageResource(R.mipmap.icon_forget_tel);
                        mEditTextTel.setEnabled(true);
                        mEditTextTel.setHint("验证手机号码");
                        // Clearing the field on every switch keeps a phone number from being sent
                        // as a card number, and the reverse.
                        mEditTextTel.setText("");
                        mButtonCapture.setVisibility(View.GONE);
                        mLinearLayoutVerifyCode.setVisibility(View.VISIBLE);
                        mViewVerifyCodeSeparator.setVisibility(View.VISIBLE);

                        break;
                    // The underline's x here depends on the phone button's measured width, which
                    // is 0 before the first layout pass.
                    case R.id.verify_by_identity_card:
                        //身份证验证
                        mViewTypeLine.setX(mRadioButtonVerifyByBell.getWidth() + dip2px(85));
                        mImageViewBell.setImageResource(R.mipmap.icon_forget_identity_card);
                        mEditTextTel.setEnabled(false);
                        mEditTextTel.setHint("验证身份证号");
                        mEditTextTel.setText("");
                        mButtonCapture.setVisibility(View.VISIBLE);
                        mLinearLayoutVerifyCode.setVisibility(View.GONE);
                        mViewVerifyCodeSeparator.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * After the 60 seconds, puts back the button's text, clickability and blue background.
         */
        @Override
        public void onFinish() { // 计时完毕时触发
            mButtonVcode.setText("获取验证码");
            mButtonVcode.setClickable(true);
            mButtonVcode.setBackgroundResource(R.drawable.background_blue4);
        }

        /**
         * Runs about once a second. Integer division shows whole seconds, so 45300 ms left
         * displays 45; each tick also keeps the button unclickable.
         */
        @Override
        public void onTick(long millisUntilFinished){// 计时过程显示
            mButtonVcode.setBackgroundColor(Color.parseColor("#B6B6D8"));
            mButtonVcode.setClickable(false);
            mButtonVcode.setText("重新发送("+millisUntilFinished / 1000 +")");
        }
    }

    /**
     * Calls show even if the dialog is already showing; each callback pairs it with
     * stopLoadingProgress.
     */
    public void startLoadingProgress() {
        mLoadingDialog.show();
    }

    /**
     * Dismisses only while the dialog is showing, so extra calls do nothing.
     */
    public void stopLoadingProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


}
