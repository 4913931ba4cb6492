/*
 * Drives the four list screens for breeding and pregnancy-check records and tasks after a login:
 * rows loaded from the server into a RecyclerView, the count label, search by button or Enter,
 * pull-to-refresh and load-more paging, the area drawer with its locked and free levels, and the
 * return from the web pages that rows and buttons open. Helpers read rows by scrolling them into
 * view, send touch and key events, draw frames so the drawer's slide completes, and pick entries
 * from the area choice dialogs. Because replies arrive on the main looper, checks wait on it, and
 * started activities are taken after settle or a peek so late starts are not missed.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The breeding and pregnancy-check lists (records and to-do tasks): counts, search, paging, the
 * area filter drawer and the return from their web pages, against the stand-in server. zhangsan
 * sees 湖北省/武汉市; zhouqi (seed rows "7…") sees 河南省 with eleven breeding records.
 */
public class BreedingPregnancyJobsTest extends AppTestCase {

    // ---- helpers -------------------------------------------------------------------------------

    private static String token() {
        // The token saved at login; the expected URLs embed it.
        return SPUtils.getString("token", "");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, which holds every view of the screen.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Counts every row the adapter holds, laid out or not; row() is needed to read their text.
     */
    private static int rowCount(Activity a) {
        return ((RecyclerView) view(a, R.id.id_recyclerview)).getAdapter().getItemCount();
    }

    /** The row at this position, scrolled into view; null while the list is not laid out yet. */
    private static View row(Activity a, int position) {
        RecyclerView list = view(a, R.id.id_recyclerview);
        // Scrolling then idling lets the list bind the holder; without it, rows off screen have no
        // holder and come back null.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static List<String> serials(Activity a) {
        // A row not yet bound adds null, so the comparison in waitForRows fails and is tried again
        // instead of throwing.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rowCount(a); i++) {
            View row = row(a, i);
            out.add(row == null ? null : text(row, R.id.id_textview_serialNumber));
        }
        return out;
    }

    /** Waits until the list shows these serial numbers, in this order. */
    private static void waitForRows(Activity a, String... serials) {
        // Both checks must hold: waitForRows(a, "JL0005") passes only when the no-data view is not
        // shown and the list has exactly one row, with serial JL0005.
        waitFor(() -> !noDataShown(a) && serials(a).equals(Arrays.asList(serials)));
    }

    private static boolean noDataShown(Activity a) {
        // The empty state needs both the no-data view shown and the refresh layout gone; either
        // one alone does not count.
        return view(a, R.id.id_linearLayout_noData).getVisibility() == View.VISIBLE
                && view(a, R.id.id_swiperefresh).getVisibility() == View.GONE;
    }

    /** A finger dragged over the pull-to-refresh layout: down at the list's top, or up at its end. */
    private static void pull(Activity a, boolean down) {
        // Scrolling to the first or last row puts the list at its top or end, where a drag down
        // refreshes and a drag up loads more.
        row(a, down ? 0 : rowCount(a) - 1);
        View layout = view(a, R.id.id_swiperefresh);
        // Example: for a layout 1000 px high, a drag up runs from 980 to 780 and a drag down from
        // 20 to 220, each in ten moves of 20 px.
        float from = down ? 20 : layout.getHeight() - 20;
        float to = down ? from + 200 : from - 200;
        long t = SystemClock.uptimeMillis();
        // All events share down time t; the moves come 10 ms apart and the up 10 ms after the last
        // move, at t + 110.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, to, 0));
        idle();
    }

    /** Enter on the keyboard in the search box: key down, then key up. */
    private static void pressEnter(Activity a) {
        View box = view(a, R.id.id_edittext_search);
        // Both down and up are sent, so a listener acting on either one sees the Enter.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Whether the filter drawer is open once its slide has run (frames drawn as on a screen). */
    private static boolean drawerOpen(Activity a) {
        View screen = a.getWindow().getDecorView();
        // The canvas is sized to the decor view so the whole screen can be drawn into it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each step advances the main looper by 16 ms and draws, which lets the drawer's slide
        // move on; isDrawerOpen is read after 50 steps, 800 ms of frames.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        return ((DrawerLayout) view(a, R.id.id_drawer_layout)).isDrawerOpen(view(a, R.id.id_linearLayout_drawer_content));
    }

    /** Taps an area level in the drawer, waits for its choice dialog and picks the named entry. */
    private static void pickArea(Activity a, int level, String name) {
        // The earlier dialog is kept so the wait only passes for a newly shown AlertDialog, not
        // one left from a previous pick.
        Dialog before = dialog();
        click(a, level);
        waitFor(() -> dialog() != before && dialog() instanceof AlertDialog && dialog().isShowing());
        ListView items = ((AlertDialog) dialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are matched by equals against the name, so the exact text must be offered.
            if (name.equals(items.getItemAtPosition(i))) {
                shadowOf((AlertDialog) dialog()).clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /** Opens the drawer (zhangsan's 湖北省/武汉市 filled in), picks a county and completes. */
    private static void filterByCounty(Activity a, String county) {
        click(a, R.id.id_imageview_screen);
        // The city text is filled from the user's own areas, so seeing it shows those have loaded
        // before a county is picked.
        waitFor(() -> "武汉市".equals(text(a, R.id.id_textview_drawer_city)));
        pickArea(a, R.id.id_textview_drawer_county, county);
        click(a, R.id.id_button_drawer_complete);
    }

    private static Intent started(Activity from) {
        // settle first lets a start posted from a reply land; the result is null when nothing was
        // started.
        settle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static String startedScreen(Activity from) {
        return started(from).getComponent().getClassName();
    }

    private static String webUrl(Activity from) throws java.io.IOException {
        Intent next = started(from);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Also fails unless the server answers 200 for the page before its URL is returned.
        servedPage(next.getStringExtra("webUrl"));
        return next.getStringExtra("webUrl");
    }

    /** Logs in and opens a module screen from the Work tab. */
    private Activity fromWorkTab(String account, int button) throws Exception {
        // Every account used here logs in with 123456 and reaches MainActivity first.
        MainActivity main = loginToMain(account, "123456");
        click(main, R.id.id_radiobutton_work);
        click(main, button);
        return follow(main);
    }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    public void breedingRecordsFromTheWorkTab() throws Exception {
        Activity screen = fromWorkTab("zhangsan", R.id.id_button_work_breeding);
        assertTrue(screen instanceof BreedingActivity);
        assertEquals("配种登记", text(screen, R.id.id_textview_titleText));
        // newest first, within 湖北省/武汉市
        waitForRows(screen, "JL0003", "JL0004", "JL0005", "JL0006");
        // The count label is awaited on its own after the rows, and reads 2 while four rows are
        // listed.
        waitFor(() -> "2".equals(text(screen, R.id.id_textview_number)));
        assertEquals("江岸牧业", text(row(screen, 0), R.id.id_textview_enterpriseName));
        assertEquals("13700000001", text(row(screen, 0), R.id.id_textview_tel));

        // Row 1 holds JL0004; its detail URL carries id r9, and the page the server serves for it
        // shows cattleId c4.
        row(screen, 1).performClick();
        String detail = webUrl(screen);
        assertEquals(UrlConfig.conceptionDetailPage + "?token=" + token() + "&id=r9", detail);
        assertTrue(servedPage(detail).contains("<dt>cattleId</dt><dd>c4</dd>"));
        // The add button opens the add page with the token only; the to-do button opens
        // BreedingToDoActivity.
        click(screen, R.id.id_linearLayout_add);
        assertEquals(UrlConfig.conceptionAddPageDone + "?token=" + token(), webUrl(screen));
        click(screen, R.id.id_linearLayout_toDo);
        assertEquals(BreedingToDoActivity.class.getName(), startedScreen(screen));

        // No record of this account lies in 黄陂区, so the list turns to the no-data view.
        filterByCounty(screen, "黄陂区");
        waitFor(() -> noDataShown(screen));
    }

    @Test
    public void breedingRecordsPageByPage() throws Exception {
        login("zhouqi", "123456");
        BreedingActivity screen = launch(BreedingActivity.class);
        // The first page holds ten rows with ZY7001 first.
        waitFor(() -> rowCount(screen) == 10 && "ZY7001".equals(serials(screen).get(0)));

        pull(screen, false);
        // A load-more appends one row, and ZY7001 appears again at position 10, so serials repeat
        // across pages.
        waitFor(() -> rowCount(screen) == 11 && "ZY7001".equals(serials(screen).get(10)));

        pull(screen, false);
        // A further pull at the end finds nothing new: a toast shows and the count stays 11.
        waitForToast("没有更多数据啦~");
        assertEquals(11, rowCount(screen));

        pull(screen, true);
        // A pull down replaces the list with the first page again, and the refresh indicator must
        // have stopped.
        waitFor(() -> rowCount(screen) == 10);
        assertFalse(screen.mSwipeRefreshLayout.isRefreshing());

        // once the session has ended, each pull asks for a new login and the list can be pulled again
        server.reset();
        // With the token refused, a pull up and a pull down each start TokenErrorActivity, and the
        // indicator is cleared afterwards so the list stays pullable.
        pull(screen, false);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), startedScreen(screen));
        pull(screen, true);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), startedScreen(screen));
        assertFalse(screen.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void areaFilterDrawer() throws Exception {
        login("zhangsan", "123456");
        BreedingToDoActivity screen = launch(BreedingToDoActivity.class);
        waitForRows(screen, "JL0001", "JL0002");
        TextView province = view(screen, R.id.id_textview_drawer_province);
        TextView city = view(screen, R.id.id_textview_drawer_city);
        TextView county = view(screen, R.id.id_textview_drawer_county);

        click(screen, R.id.id_imageview_screen);
        // Opening the drawer fills and locks this user's province and city; the county stays open.
        assertTrue(drawerOpen(screen));
        // the user's own jurisdiction is filled in and locked
        waitFor(() -> "武汉市".equals(city.getText().toString()));
        assertEquals("湖北省", province.getText().toString());
        assertFalse(province.isEnabled());
        assertFalse(city.isEnabled());
        assertTrue(county.isEnabled());

        click(screen, R.id.id_textview_drawer_towns);
        // Towns before a county are refused on the device.
        waitForToast("请先选择区县！");

        pickArea(screen, R.id.id_textview_drawer_county, "江岸区");
        pickArea(screen, R.id.id_textview_drawer_towns, "大智街道");
        pickArea(screen, R.id.id_textview_drawer_village, "球场社区");
        // Completing closes the drawer and reloads with the four chosen levels.
        click(screen, R.id.id_button_drawer_complete);
        assertFalse(drawerOpen(screen));
        // JL0001's enterprise lies in 大智社区
        waitFor(() -> noDataShown(screen));

        // opening the drawer again puts back the user's own areas only
        click(screen, R.id.id_imageview_screen);
        // Reopening clears the county the user picked last time.
        waitFor(() -> "".equals(county.getText().toString()));
        pickArea(screen, R.id.id_textview_drawer_county, "江岸区");
        pickArea(screen, R.id.id_textview_drawer_towns, "大智街道");
        pickArea(screen, R.id.id_textview_drawer_village, "大智社区");
        // another county clears the levels below it
        pickArea(screen, R.id.id_textview_drawer_county, "黄陂区");
        assertEquals("黄陂区", county.getText().toString());
        assertEquals("", text(screen, R.id.id_textview_drawer_towns));
        assertEquals("", text(screen, R.id.id_textview_drawer_village));
        click(screen, R.id.id_button_drawer_complete);
        // JL0002 is the task whose enterprise lies in 黄陂区.
        waitForRows(screen, "JL0002");

        // reset clears the text fields and the free levels only, and reloads nothing
        click(screen, R.id.id_imageview_screen);
        type(screen, R.id.id_edittext_drawer_enterprise, "黄陂");
        click(screen, R.id.id_button_drawer_reset);
        assertEquals("", text(screen, R.id.id_edittext_drawer_enterprise));
        // Reset keeps the locked province and city.
        assertEquals("湖北省", province.getText().toString());
        assertEquals("武汉市", city.getText().toString());
        assertEquals("", county.getText().toString());
        // settle, then the unchanged list shows that reset sent no request.
        settle();
        assertEquals(Arrays.asList("JL0002"), serials(screen));

        // enterprise name and tel go with the request too
        type(screen, R.id.id_edittext_drawer_tel, "13700000001");
        click(screen, R.id.id_button_drawer_complete);
        waitForRows(screen, "JL0001");
        click(screen, R.id.id_imageview_screen);
        // The tel typed earlier stays in its field, so enterprise 黄陂 and that tel together match
        // nothing: both go with the request.
        type(screen, R.id.id_edittext_drawer_enterprise, "黄陂");
        click(screen, R.id.id_button_drawer_complete);
        waitFor(() -> noDataShown(screen));
    }

    @Test
    public void pendingBreedingTasks() throws Exception {
        Activity records = fromWorkTab("zhangsan", R.id.id_button_work_breeding);
        // The to-do screen is reached from the records screen here, not launched directly.
        click(records, R.id.id_linearLayout_toDo);
        Activity screen = follow(records);
        assertEquals("待配种登记", text(screen, R.id.id_textview_titleText));
        waitForRows(screen, "JL0001", "JL0002");
        // Row 0 has its timeout marker hidden and row 1 shows it.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.id_linearLayout_timeout).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.id_linearLayout_timeout).getVisibility());

        row(screen, 1).performClick();
        // A timed-out task only shows a toast and opens no page.
        waitForToast("该任务已超时");
        assertNull(started(screen));

        row(screen, 0).performClick();
        // An open task opens the "Need" add page with that task's id.
        assertEquals(UrlConfig.conceptionAddPageNeed + "?token=" + token() + "&id=t1", webUrl(screen));
    }

    @Test
    public void pregnancyRecordsFromTheWorkTab() throws Exception {
        Activity screen = fromWorkTab("zhangsan", R.id.id_button_work_pregnancyExamination);
        assertTrue(screen instanceof PregnancyExaminationActivity);
        assertEquals("妊检登记", text(screen, R.id.id_textview_titleText));
        waitForRows(screen, "JL0005");
        waitFor(() -> "2".equals(text(screen, R.id.id_textview_number)));

        // JL0003 is not among the pregnancy records, so the search shows the no-data view.
        type(screen, R.id.id_edittext_search, "JL0003");
        click(screen, R.id.id_button_search);
        waitFor(() -> noDataShown(screen));
        // Part of the serial, 0005, still finds JL0005, this time sent with Enter instead of the
        // button.
        type(screen, R.id.id_edittext_search, "0005");
        pressEnter(screen);
        waitForRows(screen, "JL0005");

        // The county filter can be changed back: 黄陂区 empties the list and 江岸区 brings JL0005 back.
        filterByCounty(screen, "黄陂区");
        waitFor(() -> noDataShown(screen));
        filterByCounty(screen, "江岸区");
        waitForRows(screen, "JL0005");

        row(screen, 0).performClick();
        // The detail URL uses the record's id r5.
        assertEquals(UrlConfig.pregnancyExaminationDetailPage + "?token=" + token() + "&id=r5", webUrl(screen));
        click(screen, R.id.id_linearLayout_add);
        assertEquals(UrlConfig.pregnancyExaminationAddPageDone + "?token=" + token(), webUrl(screen));
        click(screen, R.id.id_linearLayout_toDo);
        assertEquals(PregnancyExaminationToDoActivity.class.getName(), startedScreen(screen));
    }

    @Test
    public void pendingPregnancyChecks() throws Exception {
        login("zhangsan", "123456");
        PregnancyExaminationToDoActivity screen = launch(PregnancyExaminationToDoActivity.class);
        assertEquals("待妊检登记", text(screen, R.id.id_textview_titleText));
        // The pending checks are JL0003 and JL0004, the second one timed out.
        waitForRows(screen, "JL0003", "JL0004");
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.id_linearLayout_timeout).getVisibility());

        row(screen, 1).performClick();
        waitForToast("该任务已超时");
        assertNull(started(screen));

        row(screen, 0).performClick();
        assertEquals(UrlConfig.pregnancyExaminationAddPageNeed + "?token=" + token() + "&id=t4", webUrl(screen));
        // the session token stays out of the error log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(line -> line.type == Log.ERROR && line.msg.contains(token())));

        // Search and the county filter work on this screen as on the records screens.
        type(screen, R.id.id_edittext_search, "JL0004");
        pressEnter(screen);
        waitForRows(screen, "JL0004");
        filterByCounty(screen, "黄陂区");
        waitFor(() -> noDataShown(screen));
    }

    @Test
    public void webPagesReturnToTheirListsReloaded() throws Exception {
        login("zhangsan", "123456");
        // The four list screens go through the same path in turn.
        Class<?>[] screens = {BreedingActivity.class, BreedingToDoActivity.class,
                PregnancyExaminationActivity.class, PregnancyExaminationToDoActivity.class};
        for (Class<?> cls : screens) {
            Activity list = launch(cls.asSubclass(Activity.class));
            waitFor(() -> row(list, 0) != null);
            row(list, 0).performClick();
            idle();
            WebViewActivity web = (WebViewActivity) follow(list);
            // The web page reaches the app through the JavaScript interface named android; the
            // test calls the refresh method that page would call.
            WebViewActivity.JSObject page = (WebViewActivity.JSObject) shadowOf(web.mWebView).getJavascriptInterface("android");
            if (cls == BreedingActivity.class) {
                page.refreshBreeding();
            } else if (cls == BreedingToDoActivity.class) {
                page.refreshBreedingTodo();
            } else if (cls == PregnancyExaminationActivity.class) {
                page.refreshPregnancyExamination();
            } else {
                page.refreshPregnancyExaminationToDo();
            }
            idle();
            // The refresh call finishes both the list and the web screen and starts a new list of
            // the same class, which must load rows again.
            assertTrue(list.isFinishing());
            assertTrue(web.isFinishing());
            Activity fresh = follow(web);
            assertEquals(cls, fresh.getClass());
            waitFor(() -> rowCount(fresh) > 0);
        }
    }

    // ---- branches ------------------------------------------------------------------------------

    @Test
    public void searchByButtonOrEnterAndTheNoDataView() throws Exception {
        login("zhouqi", "123456");
        BreedingActivity screen = launch(BreedingActivity.class);
        waitFor(() -> rowCount(screen) == 10);

        type(screen, R.id.id_edittext_search, "ZY7002");
        click(screen, R.id.id_button_search);
        // Searching ZY7002 gives five rows, all with that serial.
        waitForRows(screen, "ZY7002", "ZY7002", "ZY7002", "ZY7002", "ZY7002");

        type(screen, R.id.id_edittext_search, "NONE");
        pressEnter(screen);
        waitFor(() -> noDataShown(screen));

        // zhouqi's own jurisdiction is the province only: a county needs a city first
        click(screen, R.id.id_imageview_screen);
        waitFor(() -> "河南省".equals(text(screen, R.id.id_textview_drawer_province)));
        // With only the province locked, the city stays open, and a county cannot be picked until
        // a city is.
        assertTrue(view(screen, R.id.id_textview_drawer_city).isEnabled());
        click(screen, R.id.id_textview_drawer_county);
        waitForToast("请先选择城市！");
        pickArea(screen, R.id.id_textview_drawer_city, "郑州市");
        // The text in the main search box goes with the drawer's request too: ZY7001 within 郑州市
        // gives six rows.
        type(screen, R.id.id_edittext_search, "ZY7001");
        click(screen, R.id.id_button_drawer_complete);
        waitFor(() -> !noDataShown(screen) && rowCount(screen) == 6);
    }

    @Test
    public void readOnlyAccountsSeeButCannotRegister() throws Exception {
        Activity main = login("13800000000", "123456");
        BreedingActivity breeding = launch(BreedingActivity.class);
        // This read-only account sees five breeding records.
        waitFor(() -> rowCount(breeding) == 5 && row(breeding, 0) != null);
        click(breeding, R.id.id_linearLayout_add);
        // Add and to-do are refused with a toast and start nothing, while a row's detail still
        // opens.
        assertEquals("该账号为只读账号", toast());
        click(breeding, R.id.id_linearLayout_toDo);
        assertEquals("该账号为只读账号", toast());
        assertNull(started(breeding));
        row(breeding, 0).performClick();
        assertTrue(webUrl(breeding).startsWith(UrlConfig.conceptionDetailPage));

        // a new login opens MainActivity only when none is left
        main.finish();
        // The second read-only account sees one pregnancy record and is refused in the same way.
        login("10000000000", "123456");
        PregnancyExaminationActivity pregnancy = launch(PregnancyExaminationActivity.class);
        waitFor(() -> rowCount(pregnancy) == 1);
        click(pregnancy, R.id.id_linearLayout_add);
        assertEquals("该账号为只读账号", toast());
        click(pregnancy, R.id.id_linearLayout_toDo);
        assertEquals("该账号为只读账号", toast());
        assertNull(started(pregnancy));
    }

    @Test
    public void anExpiredTokenLeadsToTheTokenErrorScreen() throws Exception {
        login("zhangsan", "123456");
        // Writing the token directly makes the following requests refused.
        SPUtils.getInstance().put("token", "expired");
        BreedingActivity screen = launch(BreedingActivity.class);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The refused list request starts TokenErrorActivity and leaves the list empty.
        assertEquals(TokenErrorActivity.class.getName(), startedScreen(screen));
        assertEquals(0, rowCount(screen));

        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drop the other refusals
        }
        // Opening the drawer asks for the user's areas; that request is refused too, so the
        // province stays empty.
        click(screen, R.id.id_imageview_screen);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), startedScreen(screen));
        assertEquals("", text(screen, R.id.id_textview_drawer_province));
    }
}
