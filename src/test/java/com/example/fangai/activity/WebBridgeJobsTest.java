/*
 * Tests drive the bridge object directly from Java on Robolectric's main looper, with no script
 * engine. Each test opens a page through web or form, takes the bridge with js, and calls its
 * methods. It then checks the result with loaded, with the intent the activity started, with the
 * dialog it showed or with what the test server stores. Dialogs are worked through click, type,
 * pickDate and clickRow, which let the looper run after each step so that listeners and layout
 * have finished. The token kept in SPUtils is shared by every page, so a login must come before a
 * form URL is built.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.dialog.FindSpermFreezeDialog;
import com.example.fangai.view.dialog.LoadingDialog;
import com.example.fangai.view.dialog.NormalDialog;
import com.example.fangai.view.dialog.NotFindSpermFreezeDialog;
import com.example.fangai.view.dialog.SearchRecordOrgDialog;
import com.example.fangai.view.dialog.SearchServiceStationDialog;
import com.example.fangai.view.refresh.SwipeRefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The web pages' bridge (window.android): each method called as a page calls it, on a
 * WebViewActivity opened with a "webUrl" extra; the result is the javascript: URL the app loads
 * into the page, the screen it starts, the row it stores or the server's state.
 */
public class WebBridgeJobsTest extends AppTestCase {

    /**
     * Passes the URL as the "webUrl" extra. Each call starts a fresh activity, so one test can
     * keep several pages open and compare what each of them loads.
     */
    private WebViewActivity web(String url) {
        return launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("webUrl", url));
    }

    /** A breeding form as the to-do list opens it, after a login when one is given. */
    private WebViewActivity form(String account) throws Exception {
        // With a null account there is no login, so the form opens without a session, and the
        // tests without a session depend on that.
        if (account != null) {
            loginToMain(account, "123456");
        }
        // The token is read at this moment. With no login it is the empty default, so the URL ends
        // in "?token=&id=t1".
        return web(UrlConfig.conceptionAddPageNeed + "?token=" + SPUtils.getString("token", "") + "&id=t1");
    }

    private static WebViewActivity.JSObject js(WebViewActivity page) {
        // The bridge is the object registered on the shadow web view under the name "android",
        // cast to the activity's JSObject type so that its methods can be called as a page would
        // call them.
        return (WebViewActivity.JSObject) shadowOf(page.mWebView).getJavascriptInterface("android");
    }

    /** The last javascript: URL (or page) loaded into the web view. */
    private static String loaded(WebViewActivity page) {
        // Each bridge callback that reaches the page shows up here as a "javascript:..." string,
        // so only the newest one can be compared and earlier ones are lost.
        return shadowOf(page.mWebView).getLastLoadedUrl();
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // The file goes in the app-specific external files directory, which the media tests treat
        // as an ordinary user-visible location.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void click(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so this assert also fails if
        // the view was never wired up.
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
        // Idling lets text watchers and any filtering they start run before the test checks the
        // list.
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Scrolls the row into view and lays the list out, as the user sees it. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Running the main looper for 50 ms lets the RecyclerView lay out after the scroll.
        // Without it, findViewHolderForAdapterPosition can return null for a row that has just
        // come on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void clickRow(RecyclerView list, int position) {
        scrollTo(list, position);
        // The view holder exists only because scrollTo laid the row out. A row that is never bound
        // gives a NullPointerException here instead of an assertion failure.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        idle();
    }

    private static int rows(RecyclerView list) {
        // The adapter's count is used, not the visible children, so rows that are filtered or
        // paged in are counted even when they are off screen.
        return list.getAdapter().getItemCount();
    }

    /** Waits until the reply to the page's request has come: the app hides its loading dialog then. */
    private static void replied() {
        // The condition checks every shown LoadingDialog. It holds when no loading dialog is
        // showing, whether none was shown or all have been dismissed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** Picks a day in the date picker the click opened. */
    private static void pickDate(Dialog dialog, int id, int year, int month, int day) {
        click(dialog, id);
        // The click is expected to have left a DatePickerDialog as the current dialog. Any other
        // dialog type fails with a ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months count from zero, so pickDate(..., 2023, 5, 12) calls updateDate(2023,
        // 4, 12), and the dialog then shows 2023-05-12.
        picker.updateDate(year, month - 1, day);
        // Only pressing the positive button delivers the date to the dialog's listener. Calling
        // updateDate by itself changes nothing in the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static WebResourceRequest request(String url) {
        // Only the URL varies. A GET sub-resource request with no headers and no gesture is enough
        // for the web view client's interception to act on the path.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    // --- 1. media ---------------------------------------------------------------------------

    @Test
    public void photosAndVideosTakenOrPickedGoBackToThePage() throws Exception {
        // as on a device, DCIM lies in the external storage that the file provider shares
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        WebViewActivity page = form(null);
        File photo = file("cow.jpg", new byte[]{1, 2, 3});

        js(page).showAlbumPhoto("labelImg");
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("javascript:onUploadResult('" + photo.getAbsolutePath() + "','labelImg')", loaded(page));
        // the page shows it as http://localfile<path>
        WebResourceResponse shown = shadowOf(page.mWebView).getWebViewClient().shouldInterceptRequest(page.mWebView, request("http://localfile" + photo.getAbsolutePath()));
        assertArrayEquals(new byte[]{1, 2, 3}, shown.getData().readAllBytes());
        // the app's own files are not shown
        File kept = new File(page.getFilesDir(), "kept.txt");
        Files.write(kept.toPath(), new byte[]{4});
        // A file under getFilesDir() resolves to null, so the web view falls back to normal
        // loading and the bytes are never served.
        assertNull(shadowOf(page.mWebView).getWebViewClient().shouldInterceptRequest(page.mWebView, request("http://localfile" + kept.getAbsolutePath())));

        js(page).showAlbumVideo("aroundMp4");
        // The video picker uses the same pick flow as photos. Only the MIME type changes.
        assertEquals("video/*", shadowOf(page).getNextStartedActivity().getType());

        // the camera needs its permission first
        js(page).showCameraPhoto("positiveImg");
        // Without the camera permission the first call only starts the permission request, and no
        // capture intent is sent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivity().getAction());
        // The camera permission is expected at index 1 of the requested array, so another
        // permission is requested alongside it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant the same call goes straight to the capture intent.
        js(page).showCameraPhoto("positiveImg");
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera saves the photo where the app asked: external/DCIM/Camera/<time>.jpg
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external".length()));
        Files.write(shot.toPath(), new byte[]{4, 5, 6});
        // The camera returns no data intent, so the app must report the path it chose itself
        // through EXTRA_OUTPUT.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("javascript:onUploadResult('" + shot.getAbsolutePath() + "','positiveImg')", loaded(page));
    }

    @Test
    public void recordedVideoIsCompressedAndReported() throws Exception {
        WebViewActivity page = form(null);
        File video = file("walk.mp4", "frames".getBytes(StandardCharsets.UTF_8));
        // "0" is the status before any video has been recorded.
        assertEquals("0", js(page).selectVideoCompressionStatus());

        js(page).showCameraVideo("aroundMp4");
        Intent record = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        // The recording is limited to 10 seconds through EXTRA_DURATION_LIMIT.
        assertEquals(10, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        shadowOf(page).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The original path is reported at once, before compression has finished.
        assertEquals("javascript:onUploadResult('" + video.getAbsolutePath() + "','aroundMp4')", loaded(page));

        // Compression ends on another thread, so the test waits until the page has been sent
        // changeVideoUrl.
        waitFor(() -> loaded(page).startsWith("javascript:changeVideoUrl("));
        // The capture group keeps what lies between the quotes, which is the compressed file's
        // path.
        String compressed = loaded(page).replaceAll("javascript:changeVideoUrl\\('(.*)'\\)", "$1");
        // The compressed file lands in a Download folder and is named VID_, then eight digits, an
        // underscore, six digits and .mp4.
        assertTrue(compressed.matches(".*/Download/VID_\\d{8}_\\d{6}\\.mp4"));
        // "1" marks a finished compression.
        assertEquals("1", js(page).selectVideoCompressionStatus());

        // a video that can't be read: the status says so and the user may retry or skip
        js(page).showCameraVideo("aroundMp4");
        // gone.mp4 is never written, so the compression of this result fails.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(video.getParent(), "gone.mp4"))));
        waitFor(() -> dialog() instanceof NormalDialog && dialog().isShowing());
        // "-1" marks a failed compression. The NormalDialog shown with it is the place where the
        // user may retry or skip.
        assertEquals("-1", js(page).selectVideoCompressionStatus());
        assertEquals("压缩失败", text(dialog(), R.id.txt_title));
    }

    /**
     * Only the accept types vary between cases. Mode, capture flag, title and hint are fixed, so
     * the app's choice of intent can depend on nothing else.
     */
    private static class Chooser extends WebChromeClient.FileChooserParams {
        private final String[] accept;

        Chooser(String... accept) {
            this.accept = accept;
        }

        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return accept; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    @Test
    public void fileInputFollowsItsAcceptTypes() throws Exception {
        WebViewActivity page = form(null);
        WebChromeClient chrome = shadowOf(page.mWebView).getWebChromeClient();
        // A one-element array holds the result because the lambda below may only capture
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        Uri picked = Uri.fromFile(file("a.mp4", new byte[]{1}));
        String[][] cases = {{"video/*", MediaStore.ACTION_VIDEO_CAPTURE}, {"image/*", MediaStore.ACTION_IMAGE_CAPTURE},
                {"image/*,*/*", Intent.ACTION_PICK}, {"*/*", Intent.ACTION_GET_CONTENT}};
        // The camera permission is granted up front so that the capture cases start their intent
        // at once instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (String[] c : cases) {
            // The holder is cleared before each case so that a stale result cannot pass the check
            // below.
            chosen[0] = null;
            assertTrue(chrome.onShowFileChooser(page.mWebView, callback, new Chooser(c[0].split(","))));
            Intent intent = shadowOf(page).getNextStartedActivity();
            // The accept string is the assertion message, so a failure names the failing case.
            assertEquals(c[0], c[1], intent.getAction());
            shadowOf(page).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(picked));
            assertArrayEquals(c[0], new Uri[]{picked}, chosen[0]);
        }
        // a cancelled pick gives the page nothing
        chrome.onShowFileChooser(page.mWebView, callback, new Chooser("*/*"));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled pick still completes the callback, but with an empty array and not null, so
        // the length check would throw if the callback were never called.
        assertEquals(0, chosen[0].length);
    }

    private static byte[] download(String name) throws Exception {
        // Uploads are read back from the test server's uploadfile path under the name that
        // uploadFile returned.
        try (InputStream in = new URL(server.baseUrl() + "uploadfile/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadFileCompressesPhotosAndReturnsTheServerName() throws Exception {
        WebViewActivity page = form(null);
        // A 1200 by 1600 ARGB bitmap saved as PNG at quality 100 gives a photo large enough that
        // the upload changes its bytes.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        File photo = new File(page.getExternalFilesDir(null), "label.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String label = js(page).uploadFile(photo.getAbsolutePath(), "labelImg");
        // The returned name ends with "_label.png", so the stored name is the local file name
        // after a prefix and an underscore.
        assertTrue(label, label.endsWith("_label.png"));
        byte[] stored = download(label);
        // Bytes that differ from the local file show that the photo was re-encoded before sending.
        // A non-empty body shows that it was stored.
        assertTrue(stored.length > 0 && !Arrays.equals(Files.readAllBytes(photo.toPath()), stored));

        File doc = file("report.pdf", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        String other = js(page).uploadFile(doc.getAbsolutePath(), "file");
        // A file that is not a photo is sent unchanged and comes back byte for byte.
        assertArrayEquals(Files.readAllBytes(doc.toPath()), download(other));

        // A path that does not exist yields an empty string, not a name.
        assertEquals("", js(page).uploadFile(new File(doc.getParent(), "none.jpg").getAbsolutePath(), "file"));
    }

    // --- 2. QR scan -------------------------------------------------------------------------

    private static void scan(WebViewActivity page, String code) {
        // The scan opens CaptureActivity for a result. The test then builds that activity itself
        // with the scanned text in "codedContent".
        js(page).scanQrCode();
        Intent request = shadowOf(page).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(request).putExtra("codedContent", code)).setup().get();
        // The result code and intent that CaptureActivity set are handed back to the page as the
        // scanner's answer.
        shadowOf(page).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedCodeGivesTheCattleToThePage() throws Exception {
        WebViewActivity page = form(null);
        // This code carries both serialNumber and rfid, and the serial number wins: only
        // scanQrCodeResultSerialNumber is called.
        scan(page, "http://www.records-one.example/cattle?serialNumber=JL0001&rfid=9001");
        assertEquals("javascript:scanQrCodeResultSerialNumber('JL0001')", loaded(page));
        // With only an rfid the code goes to scanQrCodeResult.
        scan(page, "https://records-two.example/c?rfid=9002");
        assertEquals("javascript:scanQrCodeResult('9002')", loaded(page));

        // A host the app accepts but without any cattle parameter gives a toast instead of a
        // callback.
        scan(page, "https://records-two.example/c?owner=e1");
        assertEquals("未能从该二维码中获取到牛只信息", toast());
        // A host the app does not accept is rejected even though it carries a serial number.
        scan(page, "https://elsewhere.example/c?serialNumber=JL0001");
        assertEquals("无效的二维码，请扫描正确的二维码", toast());
        // Neither rejected scan loaded anything, so the last URL is still the earlier rfid
        // callback.
        assertEquals("javascript:scanQrCodeResult('9002')", loaded(page));
    }

    // --- 3. frozen semen --------------------------------------------------------------------

    @Test
    public void frozenSemenFoundIsFilteredPickedAndHandedToThePage() throws Exception {
        // The frozen-semen search needs a session, so this form is opened after a login.
        WebViewActivity page = form("zhangsan");
        js(page).findSpermFreezeDialog("41118001");
        FindSpermFreezeDialog dialog = page.mFindSpermFreezeDialog;
        // The list is checked only after the loading dialog has gone, so the server's rows are
        // present.
        replied();
        assertEquals(2, rows(dialog.mRecyclerView));

        click(dialog, R.id.id_button_yes);
        // Confirming with nothing picked shows a toast and leaves the dialog open.
        assertEquals("请选择冻精编号", toast());

        clickRow(dialog.mRecyclerView, 1);
        // Picking a row copies its collection date into the date field.
        assertEquals("2023-06-20", text(dialog, R.id.id_textview_collectionDate));
        // another day narrows the list and drops the pick
        pickDate(dialog, R.id.id_textview_collectionDate, 2023, 5, 12);
        // Picking 2023-05-12 keeps only the row of that day and clears the earlier pick, so
        // confirming must fail again.
        assertEquals(1, rows(dialog.mRecyclerView));
        // Recorded toasts are cleared so that the next assertion can only match a toast raised by
        // the click below.
        ShadowToast.reset();
        click(dialog, R.id.id_button_yes);
        assertEquals("请选择冻精编号", toast());
        clickRow(dialog.mRecyclerView, 0);
        click(dialog, R.id.id_button_yes);
        // The page receives the chosen row's id and its full semen number. The dialog closes
        // afterwards.
        assertEquals("javascript:findSpermFreezeDialogCallback('fs12a','JLC 西门塔尔 2023.05.12 41118001 01')", loaded(page));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void frozenSemenNotFoundGetsItsNumberFromTheBullsBreed() throws Exception {
        WebViewActivity page = form("zhangsan");
        js(page).findSpermFreezeDialog("");
        FindSpermFreezeDialog dialog = page.mFindSpermFreezeDialog;
        // An empty number lists all four of the server's rows. No loading dialog is awaited, so
        // the row count itself is the wait.
        waitFor(() -> rows(dialog.mRecyclerView) == 4);
        type(dialog, R.id.id_edittext_bullNumber, "42118009");
        // A bull number that matches no row shows the placeholder view in place of the list.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.id_placeholder_view).getVisibility());

        click(dialog, R.id.id_button_yes);
        assertEquals("请选中生产日期", toast());
        type(dialog, R.id.id_edittext_bullNumber, "");
        pickDate(dialog, R.id.id_textview_collectionDate, 2024, 3, 5);
        // Clearing the number and picking a day with no stock leaves zero rows. The next toasts
        // show that both the date and the bull number are required.
        assertEquals(0, rows(dialog.mRecyclerView));
        click(dialog, R.id.id_button_yes);
        assertEquals("请输入种公牛注册号", toast());

        type(dialog, R.id.id_edittext_bullNumber, "42118009");
        click(dialog, R.id.id_button_yes);
        // Confirming with a date and a bull number starts a request, so the test waits for the
        // dialog to close.
        waitFor(() -> !dialog.isShowing());
        // The number built is "JLC", the bull's breed from the server, the date with dots, the
        // bull number and a trailing space. The date comes first in ISO form and the bull number
        // last.
        assertEquals("javascript:notFindSpermFreezeDialogCallback('2024-03-05','JLC 利木赞 2024.03.05 42118009 ','42118009')", loaded(page));

        // a bull the server doesn't know: the number goes without a breed
        js(page).findSpermFreezeDialog("99999999");
        FindSpermFreezeDialog unknown = page.mFindSpermFreezeDialog;
        replied();
        pickDate(unknown, R.id.id_textview_collectionDate, 2024, 3, 5);
        click(unknown, R.id.id_button_yes);
        waitFor(() -> !unknown.isShowing());
        // For an unknown bull the breed is left out, so "JLC" is followed directly by the date.
        assertEquals("javascript:notFindSpermFreezeDialogCallback('2024-03-05','JLC 2024.03.05 99999999 ','99999999')", loaded(page));
    }

    @Test
    public void frozenSemenSearchWithoutASessionFails() throws Exception {
        WebViewActivity page = form(null);
        js(page).findSpermFreezeDialog("41118001");
        // Without a session the search fails with a toast. Confirming afterwards leaves the dialog
        // open.
        waitForToast("获取冻精信息失败，请重新搜索");
        click(page.mFindSpermFreezeDialog, R.id.id_button_yes);
        assertTrue(page.mFindSpermFreezeDialog.isShowing());
    }

    @Test
    public void frozenSemenTakenByHand() throws Exception {
        WebViewActivity page = form(null);
        // The manual dialog needs no session. Called with an empty bull number, it cannot finish
        // even after a number is typed.
        js(page).notFindSpermFreezeDialog("");
        NotFindSpermFreezeDialog dialog = page.mNotFindSpermFreezeDialog;
        click(dialog, R.id.id_button_yes);
        assertEquals("请输入冻精编号", toast());
        type(dialog, R.id.id_textview_frozenSpermSerialNumber, "JLC 2024.03.05 42118009 ");
        click(dialog, R.id.id_button_yes);
        // A typed semen number alone is rejected, because the bull number passed by the page is
        // empty.
        assertEquals("未获取到种公牛注册号", toast());

        js(page).notFindSpermFreezeDialog("42118009");
        NotFindSpermFreezeDialog second = page.mNotFindSpermFreezeDialog;
        type(second, R.id.id_textview_frozenSpermSerialNumber, "JLC LM 2024.03.05 42118009 ");
        click(second, R.id.id_button_yes);
        // With a bull number given, the collection date is checked next and is required.
        assertEquals("请选择冻精生产日期", toast());
        pickDate(second, R.id.id_textview_collectionDate, 2024, 3, 5);
        click(second, R.id.id_button_yes);
        // The callback has the same shape as a search miss: the date, the number as typed and the
        // bull number.
        assertEquals("javascript:notFindSpermFreezeDialogCallback('2024-03-05','JLC LM 2024.03.05 42118009 ','42118009')", loaded(page));
        assertFalse(second.isShowing());
    }

    // --- 4. offline forms -------------------------------------------------------------------

    @Test
    public void offlineFormIsSavedReadUpdatedAndDeleted() throws Exception {
        WebViewActivity page = form(null);
        // The form is saved as a local row keyed by its cattleId. Type "3" is stored with a
        // readable description added.
        js(page).saveDataLocal("{\"type\":\"3\",\"cattleId\":\"c1\",\"baseId\":\"b1\",\"serialNumber\":\"JL0001\",\"weight\":\"320\"}");
        String id = js(page).getCattleOfflineIdByCattleId("c1");
        assertFalse(id.isEmpty());
        JSONObject stored = new JSONObject(js(page).getOfflineData(id));
        assertEquals(id, stored.getString("id"));
        assertEquals("320", stored.getString("weight"));
        // typeDesc is not in the saved JSON, so it is derived from type when the row is read.
        assertEquals("牛只登记", stored.getString("typeDesc"));

        // With offlineId set to an existing row, the save replaces that row. The id and the cattle
        // lookup stay the same.
        js(page).saveDataLocal("{\"offlineId\":\"" + id + "\",\"type\":\"3\",\"cattleId\":\"c1\",\"baseId\":\"b1\",\"serialNumber\":\"JL0001\",\"weight\":\"335\"}");
        assertEquals("335", new JSONObject(js(page).getOfflineData(id)).getString("weight"));
        assertEquals(id, js(page).getCattleOfflineIdByCattleId("c1"));

        js(page).deleteOfflineData(id);
        assertNull(js(page).getOfflineData(id));
        // After the delete the row reads as null and the cattle lookup as an empty string, not
        // null.
        assertEquals("", js(page).getCattleOfflineIdByCattleId("c1"));
    }

    // --- 5. search dialogs ------------------------------------------------------------------

    /** Scrolls the list to its end and pulls it up, as the user asks for the next page. */
    private static void pullUp(SwipeRefreshLayout layout, RecyclerView list) {
        // Scrolling to the last row first makes the pull-up count as a request for more, not as an
        // ordinary scroll inside the list.
        scrollTo(list, rows(list) - 1);
        long t = SystemClock.uptimeMillis();
        // The drag runs from y=900 up to y=100 over 150 ms: one down, two moves and one up, in
        // that order.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    @Test
    public void serviceStationIsSearchedPagedAndChosen() throws Exception {
        WebViewActivity page = form("zhangsan");
        // A second open page, used to show that a station picked here does not reach other pages.
        WebViewActivity other = web(UrlConfig.cattleEnterpriseAddPage + "?token=" + SPUtils.getString("token", ""));
        js(page).showSearchServiceStationDialog("{}");
        SearchServiceStationDialog dialog = page.mSearchServiceStationDialog;
        // The first page holds 10 rows and the next pull adds the remaining 4. A third pull finds
        // nothing more and only shows a toast.
        waitFor(() -> rows(dialog.mRecyclerView) == 10);
        pullUp(dialog.mSwipeRefreshLayout, dialog.mRecyclerView);
        waitFor(() -> rows(dialog.mRecyclerView) == 14);
        pullUp(dialog.mSwipeRefreshLayout, dialog.mRecyclerView);
        waitForToast("没有更多数据啦~");

        // Typing filters on the server. Each change to the text replaces the list instead of
        // appending to it.
        type(dialog, R.id.id_edittext_search, "江");
        waitFor(() -> rows(dialog.mRecyclerView) == 3);
        type(dialog, R.id.id_edittext_search, "北京");
        // A term with no match shows the no-data view.
        waitFor(() -> dialog.mLinearLayoutNoData.getVisibility() == View.VISIBLE);
        type(dialog, R.id.id_edittext_search, "江夏");
        // A later term with a match brings back the list and hides the no-data view, so both the
        // row count and the refresh layout's visibility are checked.
        waitFor(() -> rows(dialog.mRecyclerView) == 1 && dialog.mSwipeRefreshLayout.getVisibility() == View.VISIBLE);
        String before = loaded(other);
        clickRow(dialog.mRecyclerView, 0);
        assertEquals("javascript:onSsNameSelected('ss12k','武汉市江夏区畜牧兽医服务站')", loaded(page));
        assertFalse(dialog.isShowing());
        // The other page's last URL is unchanged, so the choice was sent only to the page that
        // opened the dialog.
        assertEquals(before, loaded(other));
    }

    @Test
    public void serviceStationSearchNeedsASession() throws Exception {
        WebViewActivity page = form(null);
        js(page).showSearchServiceStationDialog("{}");
        waitForToast("登录已过期，请重新登录");
        // Without a session the station search shows the expired-login toast and stays empty.
        assertEquals(0, rows(page.mSearchServiceStationDialog.mRecyclerView));
    }

    @Test
    public void recordOrganisationIsSearchedWithoutASessionAndChosen() throws Exception {
        // Unlike the station search, the organisation search runs without a login.
        WebViewActivity page = form(null);
        js(page).showSearchRecordOrgDialog("{}");
        SearchRecordOrgDialog dialog = page.mSearchRecordOrgDialog;
        waitFor(() -> rows(dialog.mRecyclerView) == 4);
        type(dialog, R.id.id_edittext_search, "武汉");
        waitFor(() -> rows(dialog.mRecyclerView) == 1);
        clickRow(dialog.mRecyclerView, 0);
        assertEquals("javascript:onRecordOrgNameSelected('ro12b','武汉市畜牧兽医局')", loaded(page));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addedServiceStationIsEchoedToEveryOpenPage() throws Exception {
        WebViewActivity page = form("zhangsan");
        js(page).showAddServiceStation();
        // A second call before the first screen opens still starts only one screen: nothing is
        // left to start after follow.
        js(page).showAddServiceStation();
        WebViewActivity add = (WebViewActivity) follow(page);
        // The page to add a station opens with "?deviceOS=Android" appended to its URL.
        assertEquals(UrlConfig.addServiceStationPage + "?deviceOS=Android", add.getIntent().getStringExtra("webUrl"));
        servedPage(add.getIntent().getStringExtra("webUrl"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // The echo is loaded into every open page, the adding page included, so the form that
        // asked for a new station receives its name and JSON.
        js(add).addServiceStationEcho("武汉市新洲区畜牧兽医服务站", "{\"id\":\"ss9\"}");
        String echo = "javascript:onAddServiceStationEcho('武汉市新洲区畜牧兽医服务站','{\"id\":\"ss9\"}')";
        assertEquals(echo, loaded(page));
        assertEquals(echo, loaded(add));
        js(add).goBackLastPage();
        idle();
        assertTrue(add.isFinishing());
    }

    // --- 6. navigation and utilities --------------------------------------------------------

    @Test
    public void pagesOpenInPlaceOrInANewScreen() throws Exception {
        WebViewActivity page = form(null);
        js(page).openUrl("page/cattleDetailPage?id=c1");
        idle();
        // A relative path opens in place, resolved against UrlConfig.baseUrl.
        assertEquals(UrlConfig.baseUrl + "page/cattleDetailPage?id=c1", loaded(page));
        // another site opens in the browser, away from the page's bridge
        js(page).openUrl("https://example.org/help");
        idle();
        // A full URL on another site goes to ACTION_VIEW instead, and the page keeps its current
        // URL.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());
        assertEquals(UrlConfig.baseUrl + "page/cattleDetailPage?id=c1", loaded(page));

        js(page).openUrlWithNewWeb(UrlConfig.cattleDetailPage + "?name=江岸");
        // As with adding a station, a repeated call opens one screen.
        js(page).openUrlWithNewWeb(UrlConfig.cattleDetailPage + "?name=江岸");
        WebViewActivity detail = (WebViewActivity) follow(page);
        // Non-ASCII query values are percent-encoded in UTF-8: the two characters become six
        // escaped bytes.
        assertEquals(UrlConfig.cattleDetailPage + "?name=%E6%B1%9F%E5%B2%B8", detail.getIntent().getStringExtra("webUrl"));
        assertNull(shadowOf(page).getNextStartedActivity());
        js(detail).showAddCattle(UrlConfig.cattleAddPage + "?baseId=b1");
        assertEquals(UrlConfig.cattleAddPage + "?baseId=b1", follow(detail).getIntent().getStringExtra("webUrl"));

        // back goes through the page's history first, then closes the screen
        shadowOf(detail.mWebView).setCanGoBack(true);
        js(detail).goBackLastPage();
        idle();
        assertEquals(1, shadowOf(detail.mWebView).getGoBackInvocations());
        shadowOf(detail.mWebView).setCanGoBack(false);
        // With no history left the same call finishes the activity.
        js(detail).goBackLastPage();
        idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refreshCallsOpenTheirListAndCloseThePage() throws Exception {
        // Each row pairs a bridge method that takes no arguments with the activity it must start.
        Object[][] cases = {
                {"refreshBreeding", BreedingActivity.class}, {"refreshBreedingTodo", BreedingToDoActivity.class},
                {"refreshPregnancyExamination", PregnancyExaminationActivity.class}, {"refreshPregnancyExaminationToDo", PregnancyExaminationToDoActivity.class},
                {"refreshMidwifery", MidwiferyActivity.class}, {"refreshMidwiferyToDo", MidwiferyToDoActivity.class},
                {"refreshNodeCollectionTask", NodeCollectionTaskActivity.class}, {"refreshNodeCollectionTaskToDo", NodeCollectionTaskToDoActivity.class},
                {"refreshCattleEnterprise", CattleEnterpriseActivity.class}, {"refreshFeedback", FeedbackActivity.class},
                {"refreshOfflineCache", OfflineCacheActivity.class}, {"toLoginActivity", LoginActivity.class},
                {"toTokenErrorActivity", TokenErrorActivity.class}};
        for (Object[] c : cases) {
            // A new page for each case, because every call finishes the page it runs on.
            WebViewActivity page = form(null);
            // The methods are called by name through reflection so that one loop covers all
            // thirteen.
            WebViewActivity.JSObject.class.getMethod((String) c[0]).invoke(js(page));
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertTrue((String) c[0], page.isFinishing());
        }
    }

    @Test
    public void phoneDownloadMapAndLocation() throws Exception {
        WebViewActivity page = form("zhangsan");
        // The tel: URI is sent with ACTION_VIEW, which opens the dialler rather than placing the
        // call.
        js(page).callPhone("tel:13700000001");
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());

        js(page).downloadFile(server.baseUrl() + "uploadfile/manual.pdf");
        idle();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(server.baseUrl() + "uploadfile/manual.pdf", browser.getDataString());
        // The download is handed to a browser as a browsable VIEW intent rather than fetched by
        // the app.
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        js(page).turnLocationActivity("114.3055", "30.5928");
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("114.3055", map.getStringExtra("KEY_LONGITUDE"));

        // The last location is reported as longitude, latitude and city joined by commas.
        assertEquals("114.3055,30.5928,武汉市", js(page).getLastLocation());
        ResApplication.mLastLocation = null;
        // With no stored location the answer is an empty string.
        assertEquals("", js(page).getLastLocation());
    }

    @Test
    public void loadingCattleAlertsAndClearingTheCache() throws Exception {
        WebViewActivity page = form("zhangsan");
        WebViewActivity other = web(UrlConfig.cattleAddPage + "?token=" + SPUtils.getString("token", ""));
        // startLoading and stopLoading show and hide the LoadingDialog, and each needs the looper
        // to run before its effect can be seen.
        js(page).startLoading();
        idle();
        assertTrue(dialog() instanceof LoadingDialog && dialog().isShowing());
        js(page).stopLoading();
        idle();
        assertFalse(dialog().isShowing());

        // addCattle on one page is echoed to every open page, the calling page included.
        js(other).addCattle("7");
        assertEquals("javascript:onAddCattle('7')", loaded(page));
        assertEquals("javascript:onAddCattle('7')", loaded(other));

        boolean[] confirmed = {false};
        // The receiver records whether the alert was confirmed or cancelled.
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                confirmed[0] = r.getResult();
            }
        });
        // A true return means the app handled the alert itself: the message becomes a toast and
        // the result is confirmed with no dialog.
        assertTrue(shadowOf(page.mWebView).getWebChromeClient().onJsAlert(page.mWebView, "", "请填写体重", result));
        assertEquals("请填写体重", toast());
        assertTrue(confirmed[0]);

        js(page).clearCache();
        // Clearing the cache also clears the stored token, so the session ends.
        assertEquals("", SPUtils.getString("token", ""));
    }
}
