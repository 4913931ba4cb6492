/*
 * Walks the login screen through the account jobs: password and SMS-code login, refusals raised
 * before and after a request, registration and agreement links, password reset by phone code or
 * ID-card photo, the default-password prompt, session expiry and logout. Each test launches a
 * screen through the base class, types and clicks, then waits on the main looper for the toast,
 * dialog or started activity that the server's reply brings. Codes and pages are checked against
 * the test server's state, which the base class resets before each test, so a password changed
 * here does not carry into another test.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.fragment.IndexFragment;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.dialog.ForgetPasswordDialog;
import com.example.fangai.view.dialog.NormalDialog;
import com.example.fangai.view.dialog.ServiceDialog;
import com.example.fangai.view.dialog.UpdatePasswordConfirmDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The account jobs, from the login screen as the app starts it.
 */
public class AccountJobsTest extends AppTestCase {

    /**
     * Fills both fields and ticks the agreement box without clicking, so the caller can set more
     * options before logging in; with the box unticked the login is refused, as loginRefusals
     * shows.
     */
    private LoginActivity loginScreen(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.id_edittext_account, account);
        type(login, R.id.id_edittext_password, password);
        ((CheckBox) view(login, R.id.checkbox_read)).setChecked(true);
        return login;
    }

    @Test
    public void passwordLoginOpensMainOnIndexTabLoadsAdsAndRemembersThePassword() throws Exception {
        LoginActivity login = loginScreen("zhangsan", "123456");
        ((CheckBox) view(login, R.id.id_checkbox_rememberpassword)).setChecked(true);
        click(login, R.id.id_button_login);
        // peek rather than get leaves the intent in place for follow to take and launch.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = (MainActivity) follow(login);
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.id_framelayout_container);
        assertTrue(tab instanceof IndexFragment);
        // turning the phone keeps one index page, not a second one on top of it
        MainActivity turned = (MainActivity) controllerOf(main).recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.id_framelayout_container).count());
        ResApplication app = (ResApplication) RuntimeEnvironment.getApplication();
        // One index ad and one work-dialog ad are what the server's seed data returns for this
        // account.
        assertEquals(1, app.getAdvertisementData().getIndexList().size());
        assertEquals(1, app.getAdvertisementData().getWorkDialogList().size());
        assertFalse(SPUtils.getString("token", "").isEmpty());
        assertTrue(ResApplication.isLogin);

        // The fields come back filled because the remember box was ticked above; in
        // defaultPasswordPromptsForAChangeUntilTicked it stays unticked and the saved password is
        // empty.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals("zhangsan", ((TextView) view(again, R.id.id_edittext_account)).getText().toString());
        assertEquals("123456", ((TextView) view(again, R.id.id_edittext_password)).getText().toString());
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((RadioButton) view(login, R.id.login_type_bell)).setChecked(true);
        ((CheckBox) view(login, R.id.checkbox_read)).setChecked(true);
        type(login, R.id.id_edittext_account, "13900000001");
        click(login, R.id.id_button_send_code);
        waitForToast("验证码发送成功");
        // After a code is sent, the send button is no longer clickable.
        assertFalse(view(login, R.id.id_button_send_code).isClickable());

        // The server records each code under "login:" plus the phone, so the test reads the real
        // code from its map.
        String code = server.smsCodes.get("login:13900000001");
        // The wrong code is whichever of 000000 and 111111 differs from the real one: a real
        // 000000 gives 111111, anything else gives 000000.
        type(login, R.id.id_edittext_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.id_button_login);
        waitForToast("验证码错误");
        type(login, R.id.id_edittext_password, code);
        click(login, R.id.id_button_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, follow(login).getClass());
    }

    @Test
    public void loginRefusals() throws Exception {
        // An empty account is refused before any request, so the toast is already there after the
        // click and needs no wait.
        LoginActivity login = loginScreen("", "123456");
        click(login, R.id.id_button_login);
        assertEquals("请输入手机号/身份证号/用户名", toast());

        type(login, R.id.id_edittext_account, "zhangsan");
        ((CheckBox) view(login, R.id.checkbox_read)).setChecked(false);
        click(login, R.id.id_button_login);
        assertEquals("请阅读并同意相关服务协议", toast());
        // settle gives any reply time to arrive; no started screen afterwards shows that the
        // unticked box stopped the login.
        settle();
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((CheckBox) view(login, R.id.checkbox_read)).setChecked(true);
        type(login, R.id.id_edittext_password, "wrong");
        click(login, R.id.id_button_login);
        // A wrong password is refused by the server, so the toast only comes with the reply and
        // has to be waited for.
        waitForToast("账号或密码错误");

        ((RadioButton) view(login, R.id.login_type_bell)).setChecked(true);
        type(login, R.id.id_edittext_account, "13900000001");
        type(login, R.id.id_edittext_password, "000000");
        click(login, R.id.id_button_login);
        // No code was sent for this phone in this test, so the server refuses 000000.
        waitForToast("验证码错误");
    }

    @Test
    public void platformUserIsOfferedTheProfileCompletion() throws Exception {
        LoginActivity login = loginScreen("wangwu", "123456");
        click(login, R.id.id_button_login);
        // This account gets a NormalDialog instead of the main screen; yes leads to a
        // WebViewActivity whose URL carries deviceOS and the typed account as tel.
        waitFor(() -> dialog() instanceof NormalDialog);
        click(dialog(), R.id.id_button_yes);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(com.example.fangai.net.UrlConfig.registerSupplementPage + "?deviceOS=Android&tel=wangwu", web.getStringExtra("webUrl"));
        // servedPage fails unless the server answers 200, so the URL must name a page the server
        // knows.
        servedPage(web.getStringExtra("webUrl"));
    }

    /**
     * Dialogs have their own view tree, so these overloads look views up in the dialog rather than
     * in the activity.
     */
    private static void click(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    @Test
    public void registerAgreementsAndServiceNumber() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.id_textview_register);
        Intent web = shadowOf(login).getNextStartedActivity();
        // The register link opens the web page with only deviceOS appended.
        assertEquals(com.example.fangai.net.UrlConfig.registerPage + "?deviceOS=Android", web.getStringExtra("webUrl"));
        servedPage(web.getStringExtra("webUrl"));

        TextView agreement = view(login, R.id.text_serviceAgreement);
        // The agreement text carries four clickable spans; the one at index 1 opens the
        // ServiceDialog titled 服务协议.
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(4, spans.length);
        spans[1].onClick(agreement);
        assertTrue(dialog() instanceof ServiceDialog);
        assertEquals("服务协议", ((TextView) dialog().findViewById(R.id.id_text_title)).getText().toString());

        click(login, R.id.id_textview_serviceTel);
        Intent dial = shadowOf(login).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer; the number comes from the service_tel_real string
        // resource.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + login.getString(R.string.service_tel_real), dial.getDataString());
    }

    /**
     * Assumes the latest shown dialog is the one this click opened; the cast fails if another
     * dialog came last.
     */
    private ForgetPasswordDialog forgetPassword(LoginActivity login) {
        click(login, R.id.id_textview_forget_password);
        return (ForgetPasswordDialog) dialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetByPhoneCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ForgetPasswordDialog reset = forgetPassword(login);
        type(reset, R.id.id_edittext_tel, "13900000001");
        click(reset, R.id.id_button_vcode);
        // Reset codes are kept under "reset:" plus the phone, apart from login codes.
        waitFor(() -> server.smsCodes.containsKey("reset:13900000001"));
        type(reset, R.id.id_edittext_vcode, server.smsCodes.get("reset:13900000001"));
        type(reset, R.id.id_edittext_password, "newpass1");
        type(reset, R.id.id_edittext_password_again, "newpass2");
        click(reset, R.id.id_button_confirm);
        // The mismatch is caught on the device, so the toast needs no wait.
        assertEquals("两次输入的密码不一致", toast());

        type(reset, R.id.id_edittext_password_again, "newpass1");
        click(reset, R.id.id_button_confirm);
        waitForToast("密码修改成功");
        // A successful reset dismisses the dialog.
        assertFalse(reset.isShowing());

        LoginActivity old = loginScreen("zhangsan", "123456");
        click(old, R.id.id_button_login);
        // The old password is now refused and the new one accepted, which shows the server's
        // stored password changed.
        waitForToast("账号或密码错误");
        assertEquals(MainActivity.class, login("zhangsan", "newpass1").getClass());
    }

    @Test
    public void forgottenPasswordIsResetByIdCardPhoto() throws Exception {
        // The camera permission is granted first; photographIdCard expects the capture button to
        // start a camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class);
        ForgetPasswordDialog reset = forgetPassword(login);
        ((RadioButton) reset.findViewById(R.id.verify_by_identity_card)).setChecked(true);
        photographIdCard(login, reset, "photo of ID 42010119910202123X");
        // The number read from the photo lands in the tel field, which this mode uses for the ID
        // number; the reset then applies to the account that logs in below with the new password.
        waitFor(() -> "42010119910202123X".equals(((TextView) reset.findViewById(R.id.id_edittext_tel)).getText().toString()));

        type(reset, R.id.id_edittext_password, "idpass");
        type(reset, R.id.id_edittext_password_again, "idpass");
        click(reset, R.id.id_button_confirm);
        waitForToast("密码修改成功");
        assertEquals(MainActivity.class, login("lisi", "idpass").getClass());
    }

    @Test
    public void defaultPasswordPromptsForAChangeUntilTicked() throws Exception {
        LoginActivity login = loginScreen("lisi", "abc1234");
        click(login, R.id.id_button_login);
        waitFor(() -> dialog() instanceof UpdatePasswordConfirmDialog);
        // without "remember password" the password is not kept
        assertEquals("", SPUtils.getString("password", ""));
        click(dialog(), R.id.id_button_yes);
        Intent web = shadowOf(login).getNextStartedActivity();
        // The modify-password page gets the session token that this login saved.
        assertEquals(com.example.fangai.net.UrlConfig.modifyPasswordPage + "?token=" + SPUtils.getString("token", ""), web.getStringExtra("webUrl"));
        servedPage(web.getStringExtra("webUrl"));

        LoginActivity again = loginScreen("lisi", "abc1234");
        click(again, R.id.id_button_login);
        waitFor(() -> dialog() instanceof UpdatePasswordConfirmDialog && dialog().isShowing());
        ((CheckBox) dialog().findViewById(R.id.id_checkbox_updatePasswordHint)).setChecked(true);
        click(dialog(), R.id.id_button_no);
        // no still lets the login go on to MainActivity.
        assertEquals(MainActivity.class, follow(again).getClass());

        // closeScreens clears what is left so the third login starts fresh; login() waits for a
        // started screen, so it would time out if the prompt came again, which shows the ticked
        // hint was kept.
        closeScreens();
        assertEquals(MainActivity.class, login("lisi", "abc1234").getClass());
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        // After the reset the saved token is no longer accepted.
        server.reset();
        // tabs left before their replies come start nothing
        synchronized (server) {
            click(main, R.id.id_radiobutton_me);
            click(main, R.id.id_radiobutton_index);
            click(main, R.id.id_radiobutton_work);
        }
        // Once every call has finished, the tabs that were left have started nothing.
        awaitReplies();
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.id_radiobutton_me);
        awaitReplies();
        // Staying on the me tab lets its refused request open TokenErrorActivity.
        TokenErrorActivity error = (TokenErrorActivity) follow(main);
        while (shadowOf(error).getNextStartedActivity() != null) {
            // each refused request of the tab asked for the error screen
        }
        // Confirming on the error screen leads back to login.
        click(error, R.id.id_button_confirm);
        assertEquals(LoginActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromTheMeTabReturnsToLoginAndClosesTheRest() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        click(main, R.id.id_radiobutton_me);
        click(main, R.id.buttonLogout);
        // yes confirms the logout; LoginActivity is started and the main screen is finishing.
        click(dialog(), R.id.id_button_yes);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void idCardPhotoWithoutANumberIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class);
        ForgetPasswordDialog reset = forgetPassword(login);
        ((RadioButton) reset.findViewById(R.id.verify_by_identity_card)).setChecked(true);
        click(reset, R.id.id_button_confirm);
        // Confirming in ID-card mode with no recognised number is refused on the device.
        assertEquals("请拍照上传身份证，验证身份证", toast());
        photographIdCard(login, reset, "blurred");
        // A photo whose content holds no ID number ends in the recognition-failed toast.
        waitForToast("身份证识别失败");
    }

    /** The capture button opens the camera; the photo it takes holds this text. */
    private static void photographIdCard(LoginActivity login, ForgetPasswordDialog reset, String content) throws Exception {
        click(reset, R.id.id_button_capture);
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app reads the photo from the file named by the output URI's path, so the content is
        // written there before the result arrives.
        File photo = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The result carries no data, so only the file at the output path tells the app what was
        // taken.
        shadowOf(login).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
