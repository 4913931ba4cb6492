/*
 * Tests of the offline cache screen. Cached forms are written through the app's DAO as JSON, and
 * their photo and video paths point to real files in the app's cache directory. The screen is
 * opened either from the Me tab or by launching it straight after login. rows() and states() turn
 * the on-screen list and the submit progress dialog into comma-joined strings, and the tests poll
 * those strings until they match. After a submit, each test checks which DAO rows were removed or
 * kept, the list and badges, and the test server's records, cattle and tasks tables, including
 * that each uploaded file can be fetched again.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.OfflineCacheAdapter;
import com.example.fangai.view.dialog.OfflineSubmitProgressDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

/**
 * The offline cache jobs: browse, search, delete and reopen the cached forms, and submit them all,
 * from the Me tab as the app opens the screen. Rows go in through the app's DAO, as the web
 * bridge's saveDataLocal puts them.
 */
public class OfflineCacheJobsTest extends AppTestCase {

    /**
     * Rows added through this DAO are the ones the screen lists in these tests.
     */
    private final OfflineCattleDao dao = new OfflineCattleDao(RuntimeEnvironment.getApplication());

    /** Caches a form as saveDataLocal does; returns its local id. */
    private String cache(String... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        dao.add(OfflineCattle.build(json.toString()));
        // Returns the id of the first row getAllOfflineCattle(null, null) lists; the tests use it
        // as the id of the row just added.
        return dao.getAllOfflineCattle(null, null).get(0).getId();
    }

    /** A real photo file, as the camera leaves it on the device. */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 12 PNG, so the upload is a decodable image and not an empty file.
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static String video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera/" + name);
        file.getParentFile().mkdirs();
        // Writes plain text bytes, not a playable video; the tests only need a non-empty file to
        // upload.
        Files.write(file.toPath(), "mp4 bytes".getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    /** A stage measurement with its measurements, four photos and video; prefix names its files. */
    private String[] measured(String prefix, String... more) throws IOException {
        String[] base = {"weight", "36.5", "height", "72", "obliqueLength", "68", "bust", "80",
                "labelImg", photo(prefix + "_label.png"), "positiveImg", photo(prefix + "_positive.png"),
                "leftImg", photo(prefix + "_left.png"), "rightImg", photo(prefix + "_right.png"),
                "aroundMp4", video(prefix + "_around.mp4")};
        String[] all = new String[base.length + more.length];
        // Caller pairs are copied in front of the base pairs, so type, ids and serial precede the
        // measurements in the JSON.
        System.arraycopy(more, 0, all, 0, more.length);
        System.arraycopy(base, 0, all, more.length, base.length);
        return all;
    }

    /** Logs in and opens the cache from the Me tab. */
    private OfflineCacheActivity openFromMeTab() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        click(main, R.id.id_radiobutton_me);
        click(main, R.id.linearLayoutOfflineCache);
        return (OfflineCacheActivity) follow(main);
    }

    private OfflineCacheActivity open() throws Exception {
        loginToMain("zhangsan", "123456");
        // Opens the screen directly, skipping the Me tab, for tests that only care about
        // submitting.
        return launch(OfflineCacheActivity.class);
    }

    /** The serial numbers of the listed rows. */
    private static String rows(OfflineCacheActivity cache) {
        StringBuilder rows = new StringBuilder();
        RecyclerView list = view(cache, R.id.id_recyclerview);
        // When the swipe layout is hidden (the empty state), no rows are read and the result is
        // "". Otherwise the rows are child views in layout order.
        for (int i = 0; cache.mSwipeRefreshLayout.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            rows.append(rows.length() == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.id_textview_serialNumber));
        }
        return rows.toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row at this position, as the user does. */
    private static void tap(OfflineCacheActivity cache, int position) {
        RecyclerView list = view(cache, R.id.id_recyclerview);
        ((OfflineCacheAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position)).mItemView.performClick();
        idle();
    }

    private static void click(View root, int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test here.
        assertTrue(root.findViewById(id).performClick());
        idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches depth first through ViewGroups and returns the first TextView whose text
        // matches exactly, or null when none does.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms 一键提交 and returns the progress dialog. */
    private OfflineSubmitProgressDialog submitAll(OfflineCacheActivity cache, String prompt) {
        click(cache, R.id.id_button_submitAll);
        // Checks the confirm prompt, which states the count and the tab being submitted, before
        // pressing yes.
        assertEquals(prompt, text(dialog().getWindow().getDecorView(), R.id.txt_content));
        click(dialog().getWindow().getDecorView(), R.id.id_button_yes);
        // Casts whatever dialog is showing after yes; a ClassCastException here means no progress
        // dialog opened.
        return (OfflineSubmitProgressDialog) dialog();
    }

    /** Each row of the progress dialog: "serial number=state". */
    private static String states(OfflineSubmitProgressDialog dialog) {
        StringBuilder states = new StringBuilder();
        RecyclerView list = dialog.mRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            states.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.id_textview_serialNumber))
                    .append('=').append(text(list.getChildAt(i), R.id.id_textview_state));
        }
        return states.toString();
    }

    private static void waitForStates(OfflineSubmitProgressDialog dialog, String expected) {
        // Polls until the whole joined string matches, so both the states and their row order are
        // checked.
        waitFor(() -> expected.equals(states(dialog)));
    }

    private static JsonObject nodeRecord(String cattleId) throws Exception {
        // Returns the first node-kind record for this cattle id, or null when the submit wrote
        // none.
        for (JsonElement row : server.table("records")) {
            JsonObject record = row.getAsJsonObject();
            if ("node".equals(record.get("kind").getAsString()) && cattleId.equals(record.get("cattleId").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** The server keeps the uploaded file under its name, after the stored original name. */
    private static void assertUploaded(String fileName, String original) throws Exception {
        // The stored name must end with an underscore followed by the local file name; reading one
        // byte from uploadfile/ proves the server can serve the file.
        assertTrue(fileName, fileName.endsWith("_" + original));
        try (InputStream in = new URL(server.baseUrl() + "uploadfile/" + fileName).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void meTabOpensTheCacheWithItsTabsCountsSearchReopenAndDelete() throws Exception {
        String own = cache("type", "1", "cattleId", "c7", "serialNumber", "JL0007");
        String task = cache("type", "2", "taskId", "t11", "cattleId", "c9", "serialNumber", "JL0009");
        String cattle = cache("type", "3", "serialNumber", "JL1001", "baseId", "b1");
        OfflineCacheActivity cache = openFromMeTab();
        String token = SPUtils.getString("token", "");

        assertEquals("离线缓存", cache.mTextviewTitleText.getText().toString());
        // The node badge counts both the type 1 row and the type 2 row (2 in all), and the cattle
        // badge counts the type 3 row (1).
        assertEquals(Integer.valueOf(2), cache.mBadgeViewNode.getBadgeCount());
        assertEquals(Integer.valueOf(1), cache.mBadgeViewCattle.getBadgeCount());
        assertEquals("JL0009,JL0007", rows(cache));
        RecyclerView list = view(cache, R.id.id_recyclerview);
        assertEquals("待办任务", text(list.getChildAt(0), R.id.id_textview_typeDesc));

        // "0007" matches part of JL0007, so only that row stays.
        type(cache, R.id.id_edittext_search, "0007");
        click(cache, R.id.id_button_search);
        assertEquals("JL0007", rows(cache));
        tap(cache, 0);
        Intent page = shadowOf(cache).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // A type 1 row reopens the done add page, with the local id added to the URL.
        assertEquals(UrlConfig.nodeCollectionTaskAddPageDone + "?token=" + token + "&offlineId=" + own, page.getStringExtra("webUrl"));
        servedPage(page.getStringExtra("webUrl"));

        type(cache, R.id.id_edittext_search, "");
        click(cache, R.id.id_button_search);
        tap(cache, 0);
        // A type 2 row reopens the need page with its task id followed by the local id.
        assertEquals(UrlConfig.nodeCollectionTaskAddPageNeed + "?token=" + token + "&id=t11&offlineId=" + task,
                shadowOf(cache).getNextStartedActivity().getStringExtra("webUrl"));

        // Clicks the parent of the text label, because the parent holds the delete listener; row 0
        // here is the JL0009 task row.
        assertTrue(((View) withText(list.getChildAt(0), "删除").getParent()).performClick());
        idle();
        assertEquals("删除成功！", toast());
        assertEquals("JL0007", rows(cache));
        assertNull(dao.getSingleOfflineCattleById(task));
        assertEquals(Integer.valueOf(1), cache.mBadgeViewNode.getBadgeCount());

        click(cache, R.id.id_linearLayout_registered);
        assertEquals("JL1001", rows(cache));
        tap(cache, 0);
        // A type 3 row opens the cattle add page with its local id and its base id.
        assertEquals(UrlConfig.cattleAddPage + "?token=" + token + "&offlineId=" + cattle + "&baseId=b1",
                shadowOf(cache).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void submitAllStageMeasurementsRecordsEachSectionWithItsValuesAndPhotos() throws Exception {
        // A calf due for section 1 with no task yet: a 主动登记 makes one.
        server.table("cattle").add(JsonParser.parseString("{\"id\":\"c10a\",\"baseId\":\"b1\",\"serialNumber\":\"JL10A\",\"calfSex\":\"公犊\","
                + "\"birthday\":\"" + LocalDate.now().minusDays(3) + "\",\"varieties\":\"西门塔尔\",\"status\":\"存活\"}"));
        // The calf is three days old and has no task yet; its type 1 row must create one on
        // submit.
        String own = cache(measured("c10a", "type", "1", "cattleId", "c10a", "serialNumber", "JL10A"));
        String task = cache(measured("c7", "type", "2", "taskId", "t9", "cattleId", "c7", "serialNumber", "JL0007", "scoreTime", "2024-05-06"));
        OfflineCacheActivity cache = openFromMeTab();

        OfflineSubmitProgressDialog progress = submitAll(cache, "确定要一键提交2条阶段测定缓存数据么？");
        assertEquals("2", progress.mTextViewSum.getText().toString());
        // Progress rows list JL0007 before JL10A, and both succeed, so both DAO rows are removed
        // and the badge falls to 0.
        waitForStates(progress, "JL0007=提交成功,JL10A=提交成功");
        assertEquals("2", progress.mTextViewOkNum.getText().toString());
        assertNull(dao.getSingleOfflineCattleById(own));
        assertNull(dao.getSingleOfflineCattleById(task));
        assertEquals("", rows(cache));
        assertEquals(Integer.valueOf(0), cache.mBadgeViewNode.getBadgeCount());

        JsonObject record = nodeRecord("c7");
        assertEquals("t9", record.get("taskId").getAsString());
        assertEquals("1", record.get("section").getAsString());
        assertEquals("存活", record.get("status").getAsString());
        assertEquals(LocalDate.now().toString(), record.get("recordTime").getAsString());
        assertEquals(1, record.get("createdBy").getAsInt());
        assertEquals("36.5", record.get("weight").getAsString());
        assertEquals("72", record.get("height").getAsString());
        assertEquals("68", record.get("obliqueLength").getAsString());
        assertEquals("80", record.get("bust").getAsString());
        // The cached scoreTime holds only a date; the stored record has a midnight time part added
        // to it.
        assertEquals("2024-05-06 00:00:00", record.get("scoreTime").getAsString());
        for (String photo : new String[]{"label", "positive", "left", "right"}) {
            assertUploaded(record.get(photo + "Img").getAsString(), "c7_" + photo + ".png");
        }
        assertUploaded(record.get("aroundMp4").getAsString(), "c7_around.mp4");
        // Submitting the task row also closes task t9.
        assertTrue(server.find("tasks", "id", "t9").get("closed").getAsBoolean());

        JsonObject ownRecord = nodeRecord("c10a");
        // The type 1 row's record points at a task the submit created for c10a.
        JsonObject newTask = server.find("tasks", "id", ownRecord.get("taskId").getAsString());
        assertEquals("c10a", newTask.get("cattleId").getAsString());
        assertEquals("node", newTask.get("kind").getAsString());
        assertEquals("36.5", ownRecord.get("weight").getAsString());
    }

    @Test
    public void submitAllCattleRegistrationsCreatesAndUpdatesTheCattle() throws Exception {
        String created = cache(measured("new", "type", "3", "baseId", "b1", "serialNumber", "JL1001", "calfSex", "母犊",
                "varieties", "西门塔尔", "birthday", "2024-03-01", "coatColor", "黄白花"));
        String updated = cache("type", "3", "baseId", "b1", "cattleId", "c14", "serialNumber", "JL0014", "calfSex", "母牛",
                "varieties", "夏洛莱", "birthday", "2020-01-02", "labelImg", photo("c14_label.png"), "positiveImg", server.baseUrl() + "uploadfile/ad1.png");
        OfflineCacheActivity cache = openFromMeTab();
        click(cache, R.id.id_linearLayout_registered);
        // The registered tab lists JL0014 before JL1001.
        assertEquals("JL0014,JL1001", rows(cache));

        OfflineSubmitProgressDialog progress = submitAll(cache, "确定要一键提交2条牛只登记缓存数据么？");
        waitForStates(progress, "JL0014=提交成功,JL1001=提交成功");
        assertNull(dao.getSingleOfflineCattleById(created));
        assertNull(dao.getSingleOfflineCattleById(updated));
        assertEquals("", rows(cache));

        // Without a cattleId the row creates a new cattle, carrying its measurements and its
        // uploaded files.
        JsonObject cattle = server.find("cattle", "serialNumber", "JL1001");
        assertEquals("b1", cattle.get("baseId").getAsString());
        assertEquals("母犊", cattle.get("calfSex").getAsString());
        assertEquals("2024-03-01", cattle.get("birthday").getAsString());
        assertEquals("36.5", cattle.get("weight").getAsString());
        assertEquals("72", cattle.get("height").getAsString());
        assertEquals("68", cattle.get("obliqueLength").getAsString());
        for (String photo : new String[]{"label", "positive", "left", "right"}) {
            assertUploaded(cattle.get(photo + "Img").getAsString(), "new_" + photo + ".png");
        }
        assertUploaded(cattle.get("aroundMp4").getAsString(), "new_around.mp4");

        JsonObject c14 = server.find("cattle", "id", "c14");
        assertEquals("夏洛莱", c14.get("varieties").getAsString());
        assertEquals("2020-01-02", c14.get("birthday").getAsString());
        // A local photo path is uploaded and stored under its new server name.
        assertUploaded(c14.get("labelImg").getAsString(), "c14_label.png");
        // a photo already on the server keeps its stored name
        assertEquals("ad1.png", c14.get("positiveImg").getAsString());
    }

    @Test
    public void stageRowsFailingTheCheckTheSectionOrAnUploadKeepTheirErrorAndStayCached() throws Exception {
        // This row lacks weight, bust and the other files, and it ends as a cache data error.
        cache("type", "2", "taskId", "t9", "cattleId", "c7", "serialNumber", "JL0007", "height", "72", "obliqueLength", "68",
                "labelImg", photo("a_label.png"), "positiveImg", photo("a_positive.png"));
        // This row is complete but names task t10; it gets a submit failure.
        cache(measured("c8", "type", "2", "taskId", "t10", "cattleId", "c8", "serialNumber", "JL0008"));
        String[] lostVideo = measured("c7", "type", "1", "cattleId", "c7", "serialNumber", "JL0007B");
        cache(lostVideo);
        // Deletes the video file; the row still points to it, so it ends as an upload failure.
        new File(lostVideo[lostVideo.length - 1]).delete();
        OfflineCacheActivity cache = open();

        OfflineSubmitProgressDialog progress = submitAll(cache, "确定要一键提交3条阶段测定缓存数据么？");
        // States come in the reverse order of caching, and none of the three rows succeeds.
        waitForStates(progress, "JL0007B=图片/视频上传失败,JL0008=提交失败,JL0007=缓存数据错误");
        settle();
        assertEquals("0", progress.mTextViewOkNum.getText().toString());
        // All three stage rows stay in the DAO under the filter argument "1", and no record for c7
        // is written.
        assertEquals(3, dao.getAllOfflineCattle(null, "1").size());
        assertEquals("JL0007B,JL0008,JL0007", rows(cache));
        assertNull(nodeRecord("c7"));
    }

    @Test
    public void stageRowWithoutAnOptionalPhotoFailsAndStaysCached() throws Exception {
        String[] noLeftPhoto = measured("c7", "type", "2", "taskId", "t9", "cattleId", "c7", "serialNumber", "JL0007");
        // Blanks the left photo path, which turns the row into an upload failure.
        noLeftPhoto[noLeftPhoto.length - 5] = "";
        cache(noLeftPhoto);
        OfflineSubmitProgressDialog progress = submitAll(open(), "确定要一键提交1条阶段测定缓存数据么？");
        waitForStates(progress, "JL0007=图片/视频上传失败");
        assertEquals(1, dao.getAllOfflineCattle(null, "1").size());
        assertNull(nodeRecord("c7"));
    }

    @Test
    public void refusedCattleRowsKeepTheServersMessageAndAnEmptyTabHasNothingToSubmit() throws Exception {
        cache("type", "3", "baseId", "b1", "serialNumber", "JL0001", "varieties", "西门塔尔", "birthday", "2024-03-01",
                "labelImg", photo("dup_label.png"), "positiveImg", photo("dup_positive.png"));
        cache("type", "3", "baseId", "b5", "serialNumber", "ZZ1001", "varieties", "西门塔尔", "birthday", "2024-03-01",
                "labelImg", photo("far_label.png"), "positiveImg", photo("far_positive.png"));
        cache("type", "3", "baseId", "b1", "serialNumber", "JL1002", "birthday", "2024-03-01",
                "labelImg", photo("bad_label.png"), "positiveImg", photo("bad_positive.png"));
        OfflineCacheActivity cache = open();

        // The stage tab holds no rows: its prompt counts 0, and confirming shows a toast instead
        // of a progress dialog.
        click(cache, R.id.id_button_submitAll);
        assertEquals("确定要一键提交0条阶段测定缓存数据么？", text(dialog().getWindow().getDecorView(), R.id.txt_content));
        click(dialog().getWindow().getDecorView(), R.id.id_button_yes);
        assertEquals("无缓存数据。", toast());

        click(cache, R.id.id_linearLayout_registered);
        OfflineSubmitProgressDialog progress = submitAll(cache, "确定要一键提交3条牛只登记缓存数据么？");
        // Each refused row shows its own state: a cache data error for the row without calfSex,
        // then the server's two refusal messages, one for the base and one for the duplicate
        // serial.
        waitForStates(progress, "JL1002=缓存数据错误,ZZ1001=请选择您管辖范围内的养殖基地,JL0001=耳标号JL0001已存在");
        // All three rows stay cached under filter "2"; ZZ1001 is not created and the existing
        // JL0001 cattle keeps id c1.
        assertEquals(3, dao.getAllOfflineCattle(null, "2").size());
        assertNull(server.find("cattle", "serialNumber", "ZZ1001"));
        assertEquals("c1", server.find("cattle", "serialNumber", "JL0001").get("id").getAsString());
    }

    @Test
    public void anExpiredSessionFailsEachRowWithTheAuthenticationError() throws Exception {
        cache(measured("c7", "type", "2", "taskId", "t9", "cattleId", "c7", "serialNumber", "JL0007"));
        cache(measured("new", "type", "3", "baseId", "b1", "serialNumber", "JL1001", "varieties", "西门塔尔", "birthday", "2024-03-01"));
        OfflineCacheActivity cache = open();
        // server.reset() runs after the screen is open, so every later submit fails
        // authentication.
        server.reset();

        OfflineSubmitProgressDialog progress = submitAll(cache, "确定要一键提交1条阶段测定缓存数据么？");
        waitForStates(progress, "JL0007=用户认证失败");
        // The dialog's button closes it, which lets the registered tab be submitted next.
        click(progress.getWindow().getDecorView(), R.id.id_button);
        assertFalse(progress.isShowing());
        click(cache, R.id.id_linearLayout_registered);
        progress = submitAll(cache, "确定要一键提交1条牛只登记缓存数据么？");
        waitForStates(progress, "JL1001=用户认证失败");
        // Both rows stay cached, and neither a record nor a cattle is written.
        assertEquals(2, dao.getAllOfflineCattle(null, null).size());
        assertNull(nodeRecord("c7"));
        assertNull(server.find("cattle", "serialNumber", "JL1001"));
    }
}
