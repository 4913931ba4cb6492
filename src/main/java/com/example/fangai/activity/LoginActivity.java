/*
 * Runs the login screen: it validates the entered account and password or phone and SMS code,
 * posts them to the login endpoint, and on success fetches the advertisement list before saving
 * the session and moving on. onCreate restores remembered credentials, builds the clickable
 * agreement text and installs the radio-group listener that swaps the two input fields between
 * account mode and SMS-code mode. After a successful login, updatePasswordHint either opens
 * MainActivity or shows a change-password dialog, whose answer comes back through the EventBus
 * handler registered between onStart and onStop. The screen also offers a camera capture whose
 * photo is uploaded for ID-card recognition, with the returned number written into the open
 * forgot-password dialog.
 */
package com.example.fangai.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.bean.data.LoginData;
import com.example.fangai.bean.data.RoleData;
import com.example.fangai.bean.event.UpdatePasswordHintEvent;
import com.example.fangai.bean.result.AdvertisementResult;
import com.example.fangai.bean.result.DiscernIdcardResult;
import com.example.fangai.bean.result.LoginResult;
import com.example.fangai.bean.result.SendMobileMsgResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.MD5Utils;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.utils.UriUtils;
import com.example.fangai.view.dialog.ForgetPasswordDialog;
import com.example.fangai.view.dialog.NormalDialog;
import com.example.fangai.view.dialog.ServiceDialog;
import com.example.fangai.view.dialog.UpdatePasswordConfirmDialog;

import lib.common.util.CommonUtil;

import lib.json.convert.JsonUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.edittext_account)
    public EditText mEditTextAccount;
    @BindView(R.id.edittext_password)
    public EditText mEditTextPassword;
    @BindView(R.id.checkbox_remember_password)
    public CheckBox mCheckBoxRememberPassword;
    @BindView(R.id.textview_forget_password)
    public TextView mTextViewForgetPassword;
    @BindView(R.id.button_login)
    public Button mButtonLogin;
    @BindView(R.id.checkbox_read)
    public CheckBox mCheckBoxRead;
    @BindView(R.id.textview_service_agreement)
    public TextView mTextViewServiceAgreement;
    @BindView(R.id.textview_service_tel)
    public TextView mTextViewServiceTel;
    @BindView(R.id.textview_account_title)
    public TextView mTextViewAccountTitle;
    @BindView(R.id.textview_password_title)
    public TextView mTextViewPasswordTitle;
    @BindView(R.id.radiogroup_login_type)
    public RadioGroup mRadioGroupLoginType;
    @BindView(R.id.login_type_account)
    public RadioButton mRadioButtonLoginTypeAccount;
    @BindView(R.id.login_type_line)
    public View mViewLoginTypeLine;
    @BindView(R.id.button_send_code)
    public Button mButtonSendCode;

    /**
     * When an account-mode login succeeds with exactly this password and the stored passwordHint
     * is not "1", updatePasswordHint shows the change-password prompt instead of going to
     * MainActivity.
     */
    public static final String DEFAULT_PASSWORD = "abc1234";

    /**
     * Button types matched in onUpdatePasswordButtonClickEvent; any other value leaves the user on
     * this screen.
     */
    public static final String BUTTON_TYPE_YES = "YES";
    public static final String BUTTON_TYPE_NO = "NO";

    /**
     * Colour of the four clickable agreement links built in setServiceAgreement.
     */
    private static final String SERVICE_COLOR = "#3399FF";

    private static final String FWXY_TITLE = "服务协议";
    private static final String FWXY_URL = "http://app.service.example/controller/resourceFile/serviceAgreement?type=app";
    private static final String YCZC_TITLE = "隐私政策";
    private static final String YCZC_URL = "http://app.service.example/controller/resourceFile/privacyPolicy?type=app";
    private static final String FLSM_TITLE = "法律声明";
    private static final String FLSM_URL = "http://app.service.example/controller/resourceFile/legalNotice?type=app";
    private static final String ZXGZHFF_TITLE = "注销规则和办法";
    private static final String ZXGZHFF_URL = "http://app.service.example/controller/resourceFile/logoutRule?type=app";

    /**
     * Sixty-second resend countdown for the SMS-code button, created in setLoginType and started
     * only after the server confirms a code was sent.
     */
    private TimeCount time;

    /**
     * Hold the text of whichever login mode is hidden, so switching tabs can restore the other
     * mode's account, password and phone without losing input.
     */
    private String old_account = "";
    private String old_password = "";
    private String old_bell = "";

    /**
     * Kept so that a later ID-card recognition result can be written into the dialog that is
     * currently open; it stays null until the forgot-password link is tapped.
     */
    private ForgetPasswordDialog forgetPasswordDialog = null;
    /**
     * Camera output location; it is saved in onSaveInstanceState and restored in onCreate so it
     * survives the activity being recreated while the camera app is in front.
     */
    private Uri imageUri;

    /**
     * Request code that onActivityResult checks before reading the captured photo.
     */
    private static final int PHOTO_REQUEST = 100;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may cause this activity to be recreated, so the photo Uri from before has
        // to be read back here for onActivityResult to find the image.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_login);
        CommonUtil.initLog(LoginActivity.class);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Order matters: fields must be bound before they are filled, and setLoginType also
        // creates the countdown timer that requestBellCode and onDestroy use.
        putLoginData();
        setServiceAgreement();
        setLoginType();
    }

    private int dip2px(float val) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 60dp at density
        // 2.0 gives 0.5 + 120 = 120.5, truncated to 120, and at density 1.5 gives 90.5, truncated
        // to 90.
        return (int) (0.5f + val * getResources().getDisplayMetrics().density);
    }

    /**
     * 打开补充资料页面
     */
    private void openSupplementPage(String mobile) {
        // Skips the launch when a WebViewActivity is already present, so repeated taps do not
        // stack pages.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            String url = UrlConfig.registerSupplementPage + "?deviceOS=Android&tel=" + mobile;
            Log.e(TAG, "openSupplementPage==>正在请求:" + url);
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("webUrl", url);
            startActivity(i);
        }
    }

    /**
     * 回显登录数据
     */
    private void putLoginData() {
        // Account and password are refilled only when remember was stored as "1"; the agreement
        // checkbox is restored separately whether or not remember is set.
        if ("1".equals(SPUtils.getInstance().get("remember", "").toString())) {
            mEditTextAccount.setText(SPUtils.getInstance().get("account", "").toString());
            mEditTextPassword.setText(SPUtils.getInstance().get("password", "").toString());
        }
        String readBoolean = SPUtils.getString("readService", "");
        mCheckBoxRead.setChecked("1".equals(readBoolean));
    }

    /**
     * 请求短信验证码
     *
     * @param mobile 手机号
     */
    private void requestBellCode(String mobile) {
        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .sendMobileLoginMsg(UrlConfig.sendLoginMobileMsgUrl, mobile)
                .enqueue(new Callback<SendMobileMsgResult>() {

                    @Override
                    public void onResponse(Call<SendMobileMsgResult> call, Response<SendMobileMsgResult> response) {
                        // Runs on the callback thread Retrofit uses for enqueue, which is the main
                        // thread on Android, so views and the timer can be touched directly.
                        stopLoadingProgress();
                        SendMobileMsgResult result = response.body();
                        if (result == null || result.getCode() == null) {
                            showErrorMeaage("");
                            return;
                        }
                        // Only code 1 starts the countdown, so a rejected send leaves the button
                        // clickable for another try.
                        if (result.getCode() == 1) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(17, 0, 0);
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.green1));
                            toastUtils.show("验证码发送成功");
                            time.start();
                        } else {
                            String msg = result.getMsg();
                            // An empty or missing server message falls back to the generic
                            // network-error text.
                            if (msg == null || "".equals(msg)) {
                                msg = getString(R.string.error_network);
                            }
                            showErrorMeaage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMobileMsgResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        showErrorMeaage("");
                    }
                });
    }

    /**
     * 请求登录和广告数据
     *
     * @param md5Password 密码
     */
    private void requestNetwork(String loginType, String account, String md5Password, String bellCode) {
        startLoadingProgress();
        // The same NetApi instance is reused for the advertisement call below, which needs the
        // token from the login result.
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
        netApi.login(UrlConfig.loginUrl, loginType, account, md5Password, bellCode, "Android")
                .enqueue(new Callback<LoginResult>() {
                    @Override
                    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                        stopLoadingProgress();
                        LoginResult result = response.body();
                        if (result == null || result.getCode() == null) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(17, 0, 0);
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                            return;
                        }
                        // Code 1 means logged in; the session is saved only after the
                        // advertisement request finishes, and both of its callbacks go on to the
                        // same save-and-navigate steps, so a failed ad fetch does not block login.
                        if (result.getCode() == 1) {
                            netApi.getAdvertisingList(UrlConfig.getAdvertisingListUrl, result.getResult().getToken())
                                    .enqueue(new Callback<AdvertisementResult>() {
                                        @Override
                                        public void onResponse(Call<AdvertisementResult> call, Response<AdvertisementResult> adResponse) {
                                            AdvertisementResult advertisementResult = adResponse.body();
                                            Log.e(TAG, "onResponse: " + advertisementResult);

                                            // Ad data is stored only when the response has code 1;
                                            // otherwise the app proceeds without updating it.
                                            if (advertisementResult != null && advertisementResult.getCode() != null
                                                    && advertisementResult.getCode() == 1) {
                                                //将广告数据保存在Application
                                                ((ResApplication) getApplicationContext()).setAdvertisementData(advertisementResult.getResult());
                                                //第一次登陆,广告点开标志置为空
                                                SharedPreferences sharedPreferences = getSharedPreferences("myShare", Context.MODE_PRIVATE);
                                                // Clears a previous "advertisement opened" flag so
                                                // the ad state starts fresh for this login.
                                                if (sharedPreferences.getString("advertisingChecked", "").equals("1")) {
                                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                                    edit.putString("advertisingChecked", "");
                                                    edit.commit();
                                                }
                                            }
                                            // Marks the session as logged in and starts location
                                            // updates before saving the data and navigating.
                                            ResApplication.isLogin = true;
                                            ResApplication.mLocationInstance.start();
                                            //保存登录数据
                                            saveLoginDataToShare(result.getResult());
                                            //跳转到主页或修改密码页面
                                            updatePasswordHint();
                                        }

                                        @Override
                                        public void onFailure(Call<AdvertisementResult> call, Throwable t) {
                                            Log.e(TAG, "onFailure: " + t.toString());
                                            ResApplication.isLogin = true;
                                            ResApplication.mLocationInstance.start();
                                            //保存登录数据
                                            saveLoginDataToShare(result.getResult());
                                            //跳转到主页或修改密码页面
                                            updatePasswordHint();
                                        }
                                    });

                        } else if (result.getCode() == 4) {//该账号已是平台用户，需补充资料
                            // Code 4 means the account already exists on the platform but lacks
                            // profile data; the dialog can only be closed through its buttons, and
                            // "去完善" opens the supplement page for the entered account.
                            NormalDialog normalDialog = new NormalDialog(LoginActivity.this, R.style.logout_dialog);
                            normalDialog.setDialogTitleText("");
                            normalDialog.setContentText("您已经是\"示例平台\"用户，如您需要继续使用示例・应用，请完善相关信息后登录。");
                            normalDialog.setButtonYesText("去完善");
                            normalDialog.setButtonYesOnclick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    normalDialog.dismiss();
                                    openSupplementPage(account);
                                }
                            });
                            normalDialog.setButtonNoText("取消");
                            normalDialog.setButtonNoOnclick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    normalDialog.dismiss();
                                }
                            });
                            normalDialog.setCancelable(false);
                            normalDialog.show();
                            WindowManager.LayoutParams layoutParams = normalDialog.getWindow().getAttributes();
                            // The dialog is widened to 90% of the screen after show(); for
                            // example, a 1080-pixel-wide screen gives 972 pixels.
                            layoutParams.width = (int) ((CommonUtil.getScreenWidth()) * 0.9f);
                            normalDialog.getWindow().setAttributes(layoutParams);
                        } else {
                            // Any other code shows the server message, or the network-error text
                            // when that message is empty.
                            String msg = result.getMsg();
                            if (msg == null || "".equals(msg)) {
                                msg = getString(R.string.error_network);
                            }
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(17, 0, 0);
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(17, 0, 0);
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    /**
     * 将账号密码角色根据remember保存到本地
     *
     * @param data data
     */
    private void saveLoginDataToShare(LoginData data) {
        // Stored as the string "1" or "0"; putLoginData compares against "1" when deciding whether
        // to refill the fields.
        String remember = mCheckBoxRememberPassword.isChecked() ? "1" : "0";
        SharedPreferences sharedPreferences = getSharedPreferences("myShare", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("account", mEditTextAccount.getText().toString());
        // The password is written only in account mode with remember checked; in SMS mode the
        // field holds a one-time code, so an empty string is stored instead.
        if (R.id.login_type_account == mRadioGroupLoginType.getCheckedRadioButtonId()) {
            edit.putString("loginType", "1");
            edit.putString("password", "1".equals(remember) ? mEditTextPassword.getText().toString() : "");
        } else {
            edit.putString("loginType", "2");
            edit.putString("password", "");
        }
        edit.putString("token", data.getToken());
        edit.putString("remember", remember);
        List<RoleData> roles = data.getRoles();
        // Roles are saved as JSON only when the list is non-empty, and as an empty string
        // otherwise.
        edit.putString("roles", CommonUtil.isNotEmpty(roles) && roles.size() > 0 ? JsonUtils.toJson(data.getRoles()).toString() : "");
        String string = mCheckBoxRead.isChecked() ? "1" : "0";
        edit.putString("readService", string);
        // commit writes synchronously, so the values are on disk before the next screen reads
        // them.
        edit.commit();
    }

    /**
     * 登录方式设置
     */
    private void setLoginType() {
        mRadioGroupLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener fires only on a change, so the initial layout state is not passed
                // through here.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.login_type_account:
                        // Moves the tab underline under the account tab, placed 60dp from the
                        // left.
                        mViewLoginTypeLine.setX(dip2px(60));
                        mTextViewAccountTitle.setText("账号");
                        mEditTextAccount.setHint("请输入手机号/身份证号/用户名");
                        // Saves the phone number typed in SMS mode before restoring the account
                        // and password kept from the last account-mode visit.
                        old_bell = mEditTextAccount.getText().toString();
                        mEditTextAccount.setText(old_account);
                        mTextViewPasswordTitle.setText("密码");
                        mEditTextPassword.setHint("请输入您的密码");
                        mEditTextPassword.setText(old_password);
                        // Restores masked text input, because SMS mode switched the field to
                        // numeric entry.
                        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mButtonSendCode.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.login_type_bell:
                        // Places the underline under the second tab by offsetting it by the first
                        // tab's measured width plus the same 60dp.
                        mViewLoginTypeLine.setX(mRadioButtonLoginTypeAccount.getWidth() + dip2px(60));
                        mTextViewAccountTitle.setText("手机号");
                        mEditTextAccount.setHint("请输入您的手机号");
                        // Saves the account and password before clearing the field, so a typed
                        // password never shows as an SMS code and comes back when the user
                        // switches back.
                        old_account = mEditTextAccount.getText().toString();
                        mEditTextAccount.setText(old_bell);
                        mTextViewPasswordTitle.setText("验证码");
                        mEditTextPassword.setHint("请输入验证码");
                        mEditTextPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        old_password = mEditTextPassword.getText().toString();
                        mEditTextPassword.setText("");
                        mButtonSendCode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Counts down 60,000 ms with a tick every 1,000 ms; see TimeCount for how each tick is
        // shown.
        time = new TimeCount(60000, 1000);
    }

    private void setServiceAgreement() {
        // Span offsets below are character indices into this exact string, and each span includes
        // its 《》 brackets; for example, 7 to 13 covers 《隐私政策》 (indices 7 through 12) and 28 to 37
        // covers 《注销规则和办法》, so any change to the text needs new offsets.
        String serviceAgreementText = "我已阅读并同意《隐私政策》、《服务协议》、《法律声明》、《注销规则和办法》";
        SpannableString spannableString = new SpannableString(serviceAgreementText);
        ClickableSpan myTouch = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceDialog(YCZC_TITLE, YCZC_URL);
            }
        };
        spannableString.setSpan(myTouch, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//开始和结束范围
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SERVICE_COLOR)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan myTouch1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceDialog(FWXY_TITLE, FWXY_URL);
            }
        };
        spannableString.setSpan(myTouch1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SERVICE_COLOR)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan myTouch2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceDialog(FLSM_TITLE, FLSM_URL);
            }
        };
        spannableString.setSpan(myTouch2, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SERVICE_COLOR)), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan myTouch3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceDialog(ZXGZHFF_TITLE, ZXGZHFF_URL);
            }
        };
        spannableString.setSpan(myTouch3, 28, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(SERVICE_COLOR)), 28, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 28, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 28, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextViewServiceAgreement.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the tap flash.
        mTextViewServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewServiceAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void showServiceDialog(String title, String url) {
        // Each agreement opens in its own dialog sized to 90% of the screen width and 80% of the
        // screen height, set after show().
        ServiceDialog serviceDialog = new ServiceDialog(LoginActivity.this, R.style.logout_dialog, title, url);
        serviceDialog.show();
        WindowManager.LayoutParams layoutParams = serviceDialog.getWindow().getAttributes();
        layoutParams.width = (int) ((CommonUtil.getScreenWidth()) * 0.9f);
        layoutParams.height = (int) ((CommonUtil.getScreenHeight()) * 0.8f);
        serviceDialog.getWindow().setAttributes(layoutParams);
    }

    private void startRequestPermission() {
        // Asks for both the storage and camera permissions under request code 321; no result
        // handler for that code appears here, so takePhoto has to be called again after permission
        // is granted.
        ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS_STORAGE, 321);
    }

    private void toMainActivity() {
        // When MainActivity already exists nothing happens and this screen stays open; otherwise
        // MainActivity starts and this activity removes itself and finishes.
        if (!UiTool.hasActivity(this, MainActivity.class.getName())) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            removeActivity();
            finish();
        }
    }

    private void toUpdatePassword() {
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The modify-password page receives the token read through SPUtils as a query
            // parameter.
            String url = UrlConfig.modifyPasswordPage + "?token=" + SPUtils.getInstance().get("token", "").toString();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.modifyPasswordPage);
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("webUrl", url);
            startActivity(i);
        }

    }

    private void updatePasswordHint() {
        // SMS-mode logins use an empty string here, so only account-mode logins with the default
        // password can trigger the prompt.
        String pwd = R.id.login_type_account == mRadioGroupLoginType.getCheckedRadioButtonId() ? mEditTextPassword.getText().toString() : "";
        //有密码需要更改弹框提示
        if (!(SPUtils.getInstance().get("passwordHint", "").toString().equals("1")) && pwd.equals(DEFAULT_PASSWORD)) {
            // The dialog cannot be cancelled; onUpdatePasswordButtonClickEvent handles the user's
            // choice.
            Dialog updatePasswordConfirmDialog = new UpdatePasswordConfirmDialog(LoginActivity.this, R.style.logout_dialog);
            updatePasswordConfirmDialog.setCancelable(false);
            updatePasswordConfirmDialog.show();
        } else {
            toMainActivity();
        }
    }

    @OnClick(R.id.button_login)
    public void onButtonLoginClick(View v) {
        // The empty checks below use the field hints as messages, so the text depends on the
        // current mode; for example, an empty field in SMS mode shows "请输入您的手机号".
        String account = mEditTextAccount.getText() != null ? mEditTextAccount.getText().toString() : "";
        String password = mEditTextPassword.getText() != null ? mEditTextPassword.getText().toString() : "";

        if (account.equals("")) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show(mEditTextAccount.getHint().toString());
            return;
        }
        if (password.equals("")) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show(mEditTextPassword.getHint().toString());
            return;
        }
        // The agreement check comes after the field checks, so an empty field is reported first.
        if (!mCheckBoxRead.isChecked()) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请阅读并同意相关服务协议");
        } else {
            // Account mode sends type "1" with the MD5 of the password and no code; SMS mode sends
            // type "2" with no password and the typed code in the code slot.
            if (R.id.login_type_account == mRadioGroupLoginType.getCheckedRadioButtonId()) {
                String md5Password = MD5Utils.md5(password);
                requestNetwork("1", account, md5Password, "");
            } else {
                requestNetwork("2", account, "", password);
            }
        }
    }

    @OnClick(R.id.button_send_code)
    public void onButtonSendCodeClick(View v) {
        // The phone is taken from the shared account field, which holds the phone number while SMS
        // mode is active.
        String bell = mEditTextAccount.getText() != null ? mEditTextAccount.getText().toString() : "";
        if (bell.equals("")) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请输入您的手机号");
        } else {
            requestBellCode(bell);
        }
    }

    @OnClick(R.id.textview_forget_password)
    public void onTextViewForgotPasswordOnClick(View v) {
        // A new dialog is created on each tap and replaces the stored reference, so ID-card
        // results go to the most recent one.
        forgetPasswordDialog = new ForgetPasswordDialog(LoginActivity.this, R.style.logout_dialog);
        forgetPasswordDialog.show();
        WindowManager.LayoutParams layoutParams = forgetPasswordDialog.getWindow().getAttributes();
        layoutParams.width = (int) ((CommonUtil.getScreenWidth()) * 0.9f);
        forgetPasswordDialog.getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.textview_service_tel)
    public void onTextviewServiceTelClick(View v) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.service_tel_real));
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, and only while the activity is between onStart and onStop,
     * because registration happens only then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePasswordButtonClickEvent(UpdatePasswordHintEvent updatePasswordHintEvent) {
        //存储同意更改密码的标志
        SPUtils.getInstance().put("passwordHint", updatePasswordHintEvent.getPasswordHint());
        //处理密码同意更改或不更改的情况
        switch (updatePasswordHintEvent.getButtonType()) {
            case BUTTON_TYPE_YES:
                toUpdatePassword();
                break;
            case BUTTON_TYPE_NO:
                toMainActivity();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.turn_register)
    public void turnRegister() {
        // Opens the registration web page, skipping the launch if a WebViewActivity is already
        // present.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            String url = UrlConfig.registerPage + "?deviceOS=Android";
            Log.e(TAG, "turnRegister==>正在请求:" + url);
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("webUrl", url);
            startActivity(i);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so each start/stop cycle registers
        // exactly once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so the timer does not update the button after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * An inner class so its callbacks can reach mButtonSendCode; the button stays unclickable and
     * greyed while counting down and is reset on finish.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mButtonSendCode.setText("获取验证码");
            mButtonSendCode.setClickable(true);
            mButtonSendCode.setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 45,300 ms remaining shows 45.
            mButtonSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            mButtonSendCode.setClickable(false);
            mButtonSendCode.setTextColor(Color.parseColor("#80333333"));
        }
    }

    /*带拍照---------------start*/
    public void takePhoto() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On API 23 and up without the camera permission, this only requests permissions and
        // returns without taking a photo.
        if (currentapiVersion >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                startRequestPermission();
                Log.e("这里","权限请求成功");
                return;
            }
        }
        // The file is named by the current time in milliseconds, so each capture gets a fresh name
        // in the external storage root.
        File outputImage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result arrives in onActivityResult under PHOTO_REQUEST, which reads the image
        // through imageUri.
        startActivityForResult(intent, PHOTO_REQUEST);
    }

    private void requestDiscernIdcard(String imgUrl) {
        startLoadingProgress();
        File file = new File(imgUrl);

        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody imgBody = RequestBody.create(mediaType, file);
        // The image is sent as a multipart part named "file" with the file's own name.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        RetrofitConfig.getRetrofit().create(NetApi.class).discernIdcard(UrlConfig.discernIdcardUrl, imgPart).enqueue(new Callback<DiscernIdcardResult>() {
            @Override
            public void onResponse(Call<DiscernIdcardResult> call, Response<DiscernIdcardResult> response) {
                stopLoadingProgress();
                DiscernIdcardResult result = response.body();
                if (result == null || result.getCode() == null) {
                    showErrorMeaage("");
                    return;
                }
                if (result.getCode() == 1) {
                    String idcard = result.getResult();
                    // The recognised number is applied only when a forgot-password dialog has been
                    // opened; otherwise it is dropped.
                    if (forgetPasswordDialog != null) {
                        forgetPasswordDialog.setIdentityCardValue(idcard);
                    }
                } else {
                    String msg = result.getMsg();
                    if (msg == null || "".equals(msg)) {
                        msg = getString(R.string.error_network);
                    }
                    showErrorMeaage(msg);
                }
            }

            @Override
            public void onFailure(Call<DiscernIdcardResult> call, Throwable t) {
                stopLoadingProgress();
                showErrorMeaage("");
            }
        });
    }

    private void showErrorMeaage(String errorMessage) {
        // Null or empty input falls back to the network-error string, which lets callers pass ""
        // for the generic case.
        String msg = TextUtils.isEmpty(errorMessage)?getString(R.string.error_network):errorMessage;
        ToastUtils toastUtils = new ToastUtils();
        // Gravity value 17 is Gravity.CENTER, so the toast appears centred.
        toastUtils.setGravity(17, 0, 0);
        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
        toastUtils.show(msg);
    }

    /*带拍照---------------end*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed capture returns here without uploading anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PHOTO_REQUEST) {
            // Resolves the saved Uri to a file path before the upload.
            String imgUrl = UriUtils.getFilePathFromURI(this, imageUri);
            Log.e(TAG, imgUrl);
            requestDiscernIdcard(imgUrl);
        }
    }
}
