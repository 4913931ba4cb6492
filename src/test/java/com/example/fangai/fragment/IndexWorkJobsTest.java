/*
 * Tests the jobs of MainActivity's index, work and me tabs end to end after a login through the
 * AppTestCase helpers, against the shared server fixture. Small helpers read the screen: cell and
 * cells build text from grid adapters, rows and rowTitle read the study RecyclerView, and started
 * reports which activity was launched. Other helpers drive input: pull sends a synthetic drag,
 * pick sets a DatePickerDialog, and click presses a dialog view. serverCounts asks the server
 * itself for the counts, in the same text form cells gives. Several tests also edit server tables
 * directly, so the next fetch sees the change.
 */
package com.example.fangai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.activity.BreedingActivity;
import com.example.fangai.activity.BreedingToDoActivity;
import com.example.fangai.activity.CattleEnterpriseActivity;
import com.example.fangai.activity.MainActivity;
import com.example.fangai.activity.MidwiferyActivity;
import com.example.fangai.activity.MidwiferyToDoActivity;
import com.example.fangai.activity.NodeCollectionTaskActivity;
import com.example.fangai.activity.NodeCollectionTaskToDoActivity;
import com.example.fangai.activity.PregnancyExaminationActivity;
import com.example.fangai.activity.PregnancyExaminationToDoActivity;
import com.example.fangai.activity.StandardStudyActivity;
import com.example.fangai.activity.TokenErrorActivity;
import com.example.fangai.activity.WebViewActivity;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.dialog.AdvertisingDialogPagerAtlas;
import com.example.fangai.view.dialog.AdvertisingDialogPoster;
import com.example.fangai.view.dialog.AdvertisingDialogVideo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * The Index and Work tabs' jobs, from MainActivity's tabs after login.
 */
public class IndexWorkJobsTest extends AppTestCase {

    private static void click(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so the assert fails on a view
        // with no listener; idle then runs the work that the click posted.
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    /** Closes every auto popup that the tab shows on entry. */
    private static void closePopups() {
        // dialog() is read again on each pass because closing one popup can show the next; the
        // loop ends when no dialog remains or the latest one is closed.
        while (dialog() != null && dialog().isShowing()) {
            click(dialog(), R.id.id_image_close);
        }
    }

    private static String cell(Activity screen, int grid, int position) {
        GridView view = view(screen, grid);
        // Builds a fresh cell from the adapter rather than reading the grid's children, so the
        // text is there even if the grid has not laid the cell out.
        View cell = view.getAdapter().getView(position, null, view);
        return ((TextView) cell.findViewById(R.id.id_textview_title)).getText() + "="
                + ((TextView) cell.findViewById(R.id.id_textview_number)).getText();
    }

    private static String cells(Activity screen, int grid) {
        StringBuilder text = new StringBuilder();
        // Reads the first four cells in adapter order and strips newlines from them, giving one
        // line such as "配种=3,妊检=1,接生=0,阶段测定=2" in the same form serverCounts returns.
        for (int i = 0; i < 4; i++) {
            text.append(i == 0 ? "" : ",").append(cell(screen, grid, i).replace("\n", ""));
        }
        return text.toString();
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each launch is reported once;
        // null means nothing was started since the last call.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Drags the pull-to-refresh layout by dy (positive: down) and lets go. */
    private static void pull(View layout, float dy) {
        // Touch timing: DOWN at t in the layout's centre, ten MOVEs 10ms apart each adding dy/10,
        // then UP at t+120. For dy = -400 the finger goes 40, 80 … 400 pixels up, a drag up; the
        // tests use that to load the next page and a positive dy to refresh.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static int rows(Activity study) {
        RecyclerView list = view(study, R.id.id_recyclerview);
        // Counts the adapter's items, not the rows currently laid out.
        return list.getAdapter().getItemCount();
    }

    private static String rowTitle(Activity study, int position) {
        RecyclerView list = view(study, R.id.id_recyclerview);
        // Scrolling first makes the list bind a holder at that position;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_textview_title)).getText().toString();
    }

    @Test
    public void bannerScrollsByItselfAndATapCountsAPlayAndOpensTheAd() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        ViewPager2 pagers = view(main, R.id.pagers);
        assertEquals(View.VISIBLE, view(main, R.id.id_cardView_advertising).getVisibility());
        // The banner moves past page 0 with no touch, which shows that the auto-scroll is running.
        waitFor(() -> pagers.getCurrentItem() >= 1);

        // ViewPager2's first child is its inner RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pagers.getChildAt(0);
        pages.findViewHolderForAdapterPosition(pagers.getCurrentItem()).itemView.performClick();
        idle();
        assertTrue(dialog() instanceof AdvertisingDialogPagerAtlas);
        assertEquals("春季配种技术", ((TextView) dialog().findViewById(R.id.id_text_title)).getText().toString());
        assertEquals(View.GONE, dialog().findViewById(R.id.id_no_longer_display).getVisibility());
        // The play count reaches the server asynchronously, so the test polls until ad "1" shows
        // one play.
        waitFor(() -> server.find("ads", "id", "1").get("playTime").getAsInt() == 1);

        // leaving the home tab ends the auto-scroll
        dialog().dismiss();
        click(main, R.id.id_radiobutton_work);
        // Passes once no live thread belongs to a nested or anonymous class of IndexFragment, i.e.
        // the auto-scroll thread has ended.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(IndexFragment.class.getName() + "$")));
    }

    @Test
    public void tabPopupsShowOneAfterAnotherUntilNoLongerDisplayIsTicked() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        Dialog poster = dialog();
        assertTrue(poster instanceof AdvertisingDialogPoster);
        click(poster, R.id.id_image_close);
        assertFalse(poster.isShowing());
        // Closing the poster makes the tab show its next popup, a video.
        assertTrue(dialog() instanceof AdvertisingDialogVideo);
        assertEquals("饲养视频", ((TextView) dialog().findViewById(R.id.id_text_title)).getText().toString());
        Dialog video = dialog();
        servedPage(shadowOf(((AdvertisingDialogVideo) video).mVideoView).getVideoPath());
        click(video, R.id.id_image_close);
        // The video is still the latest dialog after closing, so no further popup followed it on
        // the index tab.
        assertSame(video, dialog());
        assertFalse(video.isShowing());

        click(main, R.id.id_radiobutton_work);
        assertTrue(dialog() instanceof AdvertisingDialogPoster);
        click(dialog(), R.id.id_image_close);

        click(main, R.id.id_radiobutton_me);
        waitFor(() -> dialog() instanceof AdvertisingDialogPagerAtlas);
        assertEquals("新版本上线", ((TextView) dialog().findViewById(R.id.id_text_title)).getText().toString());
        ((CheckBox) dialog().findViewById(R.id.id_no_longer_display_check)).setChecked(true);
        Dialog last = dialog();
        click(last, R.id.id_image_close);
        // Ticking the box before closing stores "1" under advertisingChecked.
        assertEquals("1", SPUtils.getString("advertisingChecked", ""));

        click(main, R.id.id_radiobutton_index);
        click(main, R.id.id_radiobutton_work);
        // settle lets pending work run, so the assertions below would catch a popup shown late
        // when the tab is entered again.
        settle();
        assertSame(last, dialog());
        assertFalse(last.isShowing());
    }

    @Test
    public void todoCountsComeFromOpenTasksAndACellOpensItsToDoList() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        // The expected counts come from the server's rwtx route, asked with the user's own token.
        String counts = serverCounts("rwtx", "");
        waitFor(() -> cells(main, R.id.id_gridview_unfinished).equals(counts));

        // a pending breeding task done elsewhere is one fewer on the next entry
        server.find("tasks", "id", "t1").addProperty("closed", true);
        String fewer = serverCounts("rwtx", "");
        // Makes sure the edit changed the counts, so the wait below proves the grid reloaded.
        assertNotEquals(counts, fewer);
        click(main, R.id.id_radiobutton_index);
        closePopups();
        waitFor(() -> cells(main, R.id.id_gridview_unfinished).equals(fewer));

        GridView grid = view(main, R.id.id_gridview_unfinished);
        Class<?>[] screens = {BreedingToDoActivity.class, PregnancyExaminationToDoActivity.class,
                MidwiferyToDoActivity.class, NodeCollectionTaskToDoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Taps cell i with i as both position and id; the four cells open the four to-do
            // screens in the order of screens.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void statisticsCountTheUsersRecordsInThePickedRange() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        LocalDate today = LocalDate.now();
        // By default the range runs from 1 January of this year to today, both in ISO form.
        assertEquals(today.withDayOfYear(1).toString(), ((TextView) view(main, R.id.id_textview_startTime)).getText().toString());
        assertEquals(today.toString(), ((TextView) view(main, R.id.id_textview_endTime)).getText().toString());
        String byDefault = serverCounts("rwtj", "&startTime=" + today.withDayOfYear(1) + "&endTime=" + today);
        waitFor(() -> cells(main, R.id.id_gridview_statistical).equals(byDefault));

        // The picked range runs from 210 days ago to 10 days ago.
        pick(main, R.id.id_textview_startTime, today.minusDays(210));
        pick(main, R.id.id_textview_endTime, today.minusDays(10));
        assertEquals(today.minusDays(210).toString(), ((TextView) view(main, R.id.id_textview_startTime)).getText().toString());
        assertEquals(today.minusDays(10).toString(), ((TextView) view(main, R.id.id_textview_endTime)).getText().toString());
        // zhangsan's stage measurement of yesterday is out of this range
        String picked = serverCounts("rwtj", "&startTime=" + today.minusDays(210) + "&endTime=" + today.minusDays(10));
        assertNotEquals(byDefault, picked);
        click(main, R.id.id_button_statistical);
        waitFor(() -> cells(main, R.id.id_gridview_statistical).equals(picked));
    }

    /** The counts that the server answers to the logged-in user, as the grids show them. */
    private static String serverCounts(String route, String query) throws Exception {
        // setDoOutput turns the request into a POST. The body starts with the stored login token,
        // and query is added after it, so it must begin with '&'.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("token=" + SPUtils.getString("token", "") + query).getBytes(StandardCharsets.UTF_8));
        JsonObject result = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("result");
        // Labels are joined in the same order and form cells() produces, so the two strings
        // compare directly.
        return "配种=" + result.get("pz") + ",妊检=" + result.get("rj") + ",接生=" + result.get("js") + ",阶段测定=" + result.get("jdcd");
    }

    private static void pick(Activity screen, int field, LocalDate day) {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker counts months from 0, so LocalDate's 1–12 month is lowered by one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button writes the chosen date into the tapped field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void studyListPagesReloadsAndOpensAnItem() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        click(main, R.id.id_cardView_policy);
        StandardStudyActivity study = (StandardStudyActivity) follow(main);
        assertEquals("政策宣传", ((TextView) view(study, R.id.id_textview_titleText)).getText().toString());
        // The first page holds 10 items.
        waitFor(() -> rows(study) == 10);
        assertEquals("良种补贴政策解读", rowTitle(study, 0));

        View refresh = view(study, R.id.id_swiperefresh);
        // The list is scrolled to its last row before the drag up, so the pull loads more instead
        // of only scrolling.
        rowTitle(study, 9);
        pull(refresh, -400);
        waitFor(() -> rows(study) == 11);
        assertEquals("品种改良项目申报", rowTitle(study, 10));
        pull(refresh, -400);
        // Another drag up with nothing left shows this toast, and the row count stays at 11.
        waitForToast("没有更多数据啦~");
        assertEquals(11, rows(study));

        // The list is back at the top, so the drag down refreshes and the list drops back to one
        // page of 10.
        rowTitle(study, 0);
        pull(refresh, 400);
        waitFor(() -> rows(study) == 10);

        // Row 2 is bound before the tap, which opens WebViewActivity with the item's link in the
        // webUrl extra.
        rowTitle(study, 2);
        ((RecyclerView) view(study, R.id.id_recyclerview)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent web = shadowOf(study).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/learning/6p03.html", web.getStringExtra("webUrl"));
    }

    @Test
    public void remoteEducationFromIndexAndMeListsTheStudyChannelOrNoData() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        click(main, R.id.id_cardView_remoteEducation);
        StandardStudyActivity study = (StandardStudyActivity) follow(main);
        assertEquals("远程教育", ((TextView) view(study, R.id.id_textview_titleText)).getText().toString());
        waitFor(() -> rows(study) == 10);
        assertEquals("肉牛发情鉴定要点", rowTitle(study, 0));
        study.finish();

        // Emptying the learning table in place makes the next fetch return no rows.
        for (JsonArray learning = server.table("learning"); learning.size() > 0; ) {
            learning.remove(0);
        }
        click(main, R.id.id_radiobutton_me);
        closePopups();
        click(main, R.id.linearLayoutLearn);
        StandardStudyActivity empty = (StandardStudyActivity) follow(main);
        assertEquals("远程教育", ((TextView) view(empty, R.id.id_textview_titleText)).getText().toString());
        // With no rows, the no-data layout is shown and the refresh layout is hidden.
        waitFor(() -> view(empty, R.id.id_linearLayout_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(empty, R.id.id_swiperefresh).getVisibility());
    }

    @Test
    public void workTabOpensEachModuleOnce() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        closePopups();
        click(main, R.id.id_radiobutton_work);
        closePopups();
        int[] buttons = {R.id.id_button_work_breeding, R.id.id_button_work_pregnancyExamination, R.id.id_button_work_midwifery,
                R.id.id_button_work_nodeCollectionTask, R.id.id_button_work_cattleEnterprise};
        Class<?>[] screens = {BreedingActivity.class, PregnancyExaminationActivity.class, MidwiferyActivity.class,
                NodeCollectionTaskActivity.class, CattleEnterpriseActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        // With a BreedingActivity already running, the breeding button then starts no second one.
        launch(BreedingActivity.class);
        click(main, R.id.id_button_work_breeding);
        assertNull(started(main));
    }

    @Test
    public void readOnlyAccountIsRefusedAndAnExpiredTokenOpensTokenError() throws Exception {
        // This account is read-only, so tapping a to-do cell shows a toast and opens nothing.
        MainActivity main = loginToMain("10000000000", "123456");
        closePopups();
        GridView grid = view(main, R.id.id_gridview_unfinished);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("该账号为只读账号", toast());
        assertNull(started(main));
        // With the stored token emptied, the statistics button is still refused for the read-only
        // account, and settle confirms nothing was started.
        SPUtils.getInstance().put("token", "");
        click(main, R.id.id_button_statistical);
        assertEquals("该账号为只读账号", toast());
        settle();
        assertNull(started(main));

        click(main, R.id.id_radiobutton_index);
        // peekNextStartedActivity leaves the intent in place, so started() below can still read
        // it; re-entering the index tab with no token ends in TokenErrorActivity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), started(main));
    }
}
