/*
 * Robolectric tests that log in, open the Me tab of MainActivity and check what each of its
 * entries shows, refuses or starts. They change the server tables (audits, feedback, appVersions)
 * or the local offline cache before or between steps, then assert on views, dialogs, toasts and
 * started intents. Started intents form a queue that getNextStartedActivity pops, so each check
 * takes the intent launched by the click just before it. webUrl and publishAndroidVersion are
 * shared helpers, and feedback() and row() are the entry points for the feedback-list tests.
 */
package com.example.fangai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.activity.FeedbackActivity;
import com.example.fangai.activity.MainActivity;
import com.example.fangai.activity.OfflineCacheActivity;
import com.example.fangai.activity.StandardStudyActivity;
import com.example.fangai.activity.TokenErrorActivity;
import com.example.fangai.activity.WebViewActivity;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.CommonProgressDialog;
import com.example.fangai.view.dialog.VersionCheckDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jauker.widget.BadgeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The Me tab's jobs, from the tab as MainActivity shows it after login.
 */
public class MeJobsTest extends AppTestCase {

    /**
     * Every test uses password "123456". The instanceof check proves the radio click really
     * swapped MeFragment into the container, so later findViewById calls reach the Me layout.
     */
    private MainActivity meTab(String account) throws Exception {
        MainActivity main = loginToMain(account, "123456");
        click(main, R.id.id_radiobutton_me);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_framelayout_container) instanceof MeFragment);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, so a second call sees the following launch rather than this
     * one. It fails unless that launch is a WebViewActivity. The URL goes through servedPage
     * before it is returned.
     */
    private static String webUrl(Activity from) throws IOException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        servedPage(next.getStringExtra("webUrl"));
        return next.getStringExtra("webUrl");
    }

    /** The back office keeps this one Android version (a null code: none), as the stand-in's table holds them. */
    private static void publishAndroidVersion(String versionCode, String versionName, String downloadUrl) {
        JsonArray versions = server.table("appVersions");
        // Walks backwards so that removing index i never shifts a row still to be checked. For
        // example, with Android rows at 1 and 2, removing 2 first leaves 1 in place.
        for (int i = versions.size() - 1; i >= 0; i--) {
            if ("Android".equals(versions.get(i).getAsJsonObject().get("deviceOS").getAsString())) {
                versions.remove(i);
            }
        }
        // A null code leaves no Android row at all. The last version test uses that to get
        // "暂无版本信息".
        if (versionCode != null) {
            JsonObject version = new JsonObject();
            version.addProperty("deviceOS", "Android");
            version.addProperty("versionCode", versionCode);
            version.addProperty("versionName", versionName);
            version.addProperty("downloadUrl", downloadUrl);
            versions.add(version);
        }
    }

    @Test
    public void profileHeaderShowsTheUserTheDecidedAuditAndTheCacheBadge() throws Exception {
        // Two cached records of different types are stored before login, and the badge is later
        // expected to show their total, 2.
        OfflineCattleDao dao = new OfflineCattleDao(RuntimeEnvironment.getApplication());
        dao.add(OfflineCattle.build("{\"type\":\"3\",\"serialNumber\":\"420100001\"}"));
        dao.add(OfflineCattle.build("{\"type\":\"1\",\"cattleId\":\"c1\"}"));
        MainActivity main = meTab("sunqi");
        // The name is waited for rather than read at once, because the header is filled in after
        // the tab opens.
        waitFor(() -> "孙七".equals(text(main, R.id.textViewName)));
        // trim() because the shown login time may carry surrounding whitespace.
        assertEquals("2025-06-01 09:00:00", text(main, R.id.textviewLoginTime).trim());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewIsOrg).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewIsBreed).getVisibility());
        waitFor(() -> main.findViewById(R.id.imageViewHintDot).getVisibility() == View.VISIBLE);
        BadgeView badge = main.findViewById(R.id.badgeViewCacheNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(2, badge.getBadgeCount().intValue());
        waitFor(() -> ((ImageView) main.findViewById(R.id.imageViewHeadPortrait)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void auditDotFollowsTheDecisionOnResume() throws Exception {
        MainActivity main = meTab("zhangsan");
        waitFor(() -> "张三".equals(text(main, R.id.textViewName)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewIsOrg).getVisibility());
        // settle() lets pending work finish first, so GONE is checked after the audit answer has
        // arrived rather than before it.
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.imageViewHintDot).getVisibility());

        // the back office passes the audit
        server.find("audits", "id", "11c").addProperty("auditStatus", "1");
        controllerOf(main).pause().resume();
        waitFor(() -> main.findViewById(R.id.imageViewHintDot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void personalDataOpensThePageWithTheLatestAudit() throws Exception {
        MainActivity main = meTab("sunqi");
        waitFor(() -> main.findViewById(R.id.imageViewHintDot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutPersonalData).getVisibility());
        click(main, R.id.linearLayoutPersonalData);
        // For sunqi the page gets the stored token and the audit 11b with status 2 and isRead 0.
        assertEquals(UrlConfig.personalData + "?token=" + SPUtils.getString("token", "") + "&auditId=11b&auditStatus=2&isRead=0", webUrl(main));
    }

    @Test
    public void userWithoutRolesGetsTheMeTabWithoutPersonalData() throws Exception {
        MainActivity main = meTab("zhaoliu");
        waitFor(() -> "赵六".equals(text(main, R.id.textViewName)));
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutPersonalData).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewPersonalData).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewIsBreed).getVisibility());
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.imageViewHintDot).getVisibility());
    }

    /**
     * Opens Feedback from zhangsan's Me tab and waits until at least one row is loaded, so callers
     * start from a filled list.
     */
    private FeedbackActivity feedback() throws Exception {
        MainActivity main = meTab("zhangsan");
        click(main, R.id.linearLayoutFeedback);
        FeedbackActivity screen = (FeedbackActivity) follow(main);
        RecyclerView list = view(screen, R.id.id_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * The RecyclerView gets no layout pass here on its own. Measuring and laying it out at
     * 1080x1920 creates the view holders, without which findViewHolderForAdapterPosition gives
     * null. A position off that area still gives null and fails here.
     */
    private static String row(FeedbackActivity screen, int position, int id) {
        RecyclerView list = view(screen, R.id.id_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackListsSearchesAndOpensItsPages() throws Exception {
        FeedbackActivity screen = feedback();
        RecyclerView list = view(screen, R.id.id_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("希望增加离线地图", row(screen, 0, R.id.id_textview_feedbackTitle));
        assertEquals("扫码无法识别耳标", row(screen, 1, R.id.id_textview_feedbackTitle));
        // The expected text formats the same millis with the same pattern in the default zone, so
        // the check holds in any time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1764552600000L)), row(screen, 1, R.id.id_textview_feedbackCreateTime));

        // "耳标" matches only the second item, whose id 11f1 then shows up in the detail URL.
        type(screen, R.id.id_edittext_search, "耳标");
        click(screen, R.id.id_button_search);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("扫码无法识别耳标", row(screen, 0, R.id.id_textview_feedbackTitle));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // idle() lets the row click's work run before the started intent is read.
        idle();
        String token = SPUtils.getString("token", "");
        assertEquals(UrlConfig.feedbackDetailPage + "?token=" + token + "&id=11f1", webUrl(screen));

        // A query with no match must show the no-data layout.
        type(screen, R.id.id_edittext_search, "没有这条");
        click(screen, R.id.id_button_search);
        waitFor(() -> view(screen, R.id.id_linearLayout_noData).getVisibility() == View.VISIBLE);

        click(screen, R.id.id_button_addFeedback);
        assertEquals(UrlConfig.feedbackAddPage + "?token=" + token, webUrl(screen));
    }

    @Test
    public void savedFeedbackPageRefreshesTheList() throws Exception {
        FeedbackActivity screen = feedback();
        click(screen, R.id.id_button_addFeedback);
        WebViewActivity page = (WebViewActivity) follow(screen);
        // the page saved it
        server.table("feedback").add(JsonParser.parseString("{\"id\":\"11f9\",\"userId\":\"1\",\"title\":\"称重数据不准\",\"content\":\"体重偏大\",\"createTime\":\""
                + System.currentTimeMillis() + "\"}"));
        // Calls the page's JavaScript bridge method directly, as the saved page would. The refresh
        // is expected to finish both the old list and the page and to start a fresh
        // FeedbackActivity from the page.
        page.new JSObject().refreshFeedback();
        assertTrue(screen.isFinishing());
        assertTrue(page.isFinishing());
        FeedbackActivity fresh = (FeedbackActivity) follow(page);
        RecyclerView list = view(fresh, R.id.id_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("称重数据不准", row(fresh, 0, R.id.id_textview_feedbackTitle));
    }

    @Test
    public void expiredTokenInFeedbackOpensTokenError() throws Exception {
        FeedbackActivity screen = feedback();
        // The test relies on the reset making the token the app holds invalid, so the next search
        // is refused.
        server.reset();
        click(screen, R.id.id_button_search);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordOpensThePageWithTheToken() throws Exception {
        MainActivity main = meTab("zhangsan");
        click(main, R.id.linearLayoutUpdatePassword);
        assertEquals(UrlConfig.modifyPasswordPage + "?token=" + SPUtils.getString("token", ""), webUrl(main));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // External storage is mounted so the download can be written to Download/app_update.apk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = meTab("zhangsan");
        click(main, R.id.linearLayoutCheckUpdate);
        // ProgressDialog is itself an AlertDialog, so it is excluded to wait for the offer dialog
        // rather than a loading one.
        waitFor(() -> dialog() instanceof AlertDialog && !(dialog() instanceof ProgressDialog));
        AlertDialog offer = (AlertDialog) dialog();
        assertEquals("1. 离线缓存可一键提交\n2. 修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals("云繁改2.1.0版本更新", shadowOf(offer).getTitle().toString());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog() instanceof CommonProgressDialog);
        // The download runs off the click, so the test waits until the install intent has been
        // started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.example.fangai.fileprovider", apk.getAuthority());
        // The file is handed out through the app's FileProvider as a content URI, not a file path.
        // The flag below therefore has to grant the installer read access.
        assertEquals("/external/Download/app_update.apk", apk.getPath());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File downloaded = new File(Environment.getExternalStorageDirectory(), "Download/app_update.apk");
        assertEquals("stand-in installation package fangai-2.1.0.apk", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        assertEquals("下载成功", toast());
        assertTrue(!dialog().isShowing());

        // a package the server doesn't have is not handed to the installer
        publishAndroidVersion("65", "2.2.0", server.baseUrl() + "uploadfile/missing.apk");
        click(main, R.id.linearLayoutCheckUpdate);
        // isShowing() is required as well, because the earlier, dismissed dialog may still be the
        // one returned.
        waitFor(() -> dialog() instanceof AlertDialog && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("下载失败");
        assertNull(shadowOf(main).getNextStartedActivity());

        // a download cancelled from its progress dialog lets the phone sleep again; it is held
        // back from starting so that the cancel comes first
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        click(main, R.id.linearLayoutCheckUpdate);
        waitFor(() -> dialog() instanceof AlertDialog && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        dialog().cancel();
        idle();
        assertTrue(!ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void upToDateIncompleteAndMissingVersionsAreReported() throws Exception {
        MainActivity main = meTab("zhangsan");
        // A published 2.0.9 gives VersionCheckDialog instead of a download offer, and its yes
        // button closes it.
        publishAndroidVersion("63", "2.0.9", "fangai-2.0.9.apk");
        click(main, R.id.linearLayoutCheckUpdate);
        waitFor(() -> dialog() instanceof VersionCheckDialog);
        click(dialog(), R.id.id_button_yes);
        assertTrue(!dialog().isShowing());

        // A row with an empty versionName is reported as a failed fetch rather than offered.
        publishAndroidVersion("65", "", "fangai-2.2.0.apk");
        click(main, R.id.linearLayoutCheckUpdate);
        waitForToast("获取版本信息失败");

        publishAndroidVersion(null, null, null);
        click(main, R.id.linearLayoutCheckUpdate);
        waitForToast("暂无版本信息");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Dialog counterpart of click. performClick returns true only when a click listener ran, so a
     * dead button fails here, and idle() lets the listener's work finish.
     */
    private static void click(android.app.Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    @Test
    public void aboutPermissionsLearningAndOfflineCacheEntries() throws Exception {
        MainActivity main = meTab("zhangsan");
        click(main, R.id.linearLayoutAboutus);
        assertEquals(UrlConfig.aboutUsDetailPage + "?token=" + SPUtils.getString("token", ""), webUrl(main));

        click(main, R.id.linearLayoutPermissionSetting);
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The permission entry opens the system app-details screen for this package, via the
        // "package:" data URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.fangai", settings.getDataString());

        click(main, R.id.linearLayoutLearn);
        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals(StandardStudyActivity.class.getName(), study.getComponent().getClassName());
        // The study screen is told it was opened from "云繁改".
        assertEquals("云繁改", study.getStringExtra("from"));

        click(main, R.id.linearLayoutOfflineCache);
        assertEquals(OfflineCacheActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readOnlyAccountIsRefused() throws Exception {
        // This account is read-only. Each of the three entries must answer with the same toast and
        // start nothing.
        MainActivity main = meTab("12300000000");
        click(main, R.id.linearLayoutPersonalData);
        assertEquals("该账号为只读账号", toast());
        // Clears the recorded toasts so the next check sees only the toast from its own click.
        ShadowToast.reset();
        click(main, R.id.linearLayoutFeedback);
        assertEquals("该账号为只读账号", toast());
        ShadowToast.reset();
        click(main, R.id.linearLayoutUpdatePassword);
        assertEquals("该账号为只读账号", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
