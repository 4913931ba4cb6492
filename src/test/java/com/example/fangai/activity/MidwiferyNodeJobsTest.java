/*
 * Tests of the midwifery and stage-measurement screens reached from the Work tab, run against the
 * test server's tables. Each test enters through workEntry, which logs in, opens the tab, clicks
 * an entry button and returns the screen that click started. The row helpers lay out the
 * RecyclerView at a fixed size so that rows exist, then read row text, tap rows and read the web
 * page URL a screen starts. Record lists are checked for paging, search and drawer filters, and
 * to-do lists for the task's add page or a refusal toast. savedByPage and backFromPage act out a
 * saved add page so a test can check that the bridge's refresh call reopens a reloaded list.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.function.Consumer;

/**
 * Midwifery and stage-measurement jobs: their record lists and to-do lists, from the Work tab.
 */
public class MidwiferyNodeJobsTest extends AppTestCase {

    /** Logs in and opens a Work tab entry. */
    private Activity workEntry(String account, int entry) throws Exception {
        MainActivity main = loginToMain(account, "123456");
        click(main, R.id.id_radiobutton_work);
        // getNextStartedActivity consumes one queued intent per call, so the empty loop drains
        // whatever the tab click started; without it, follow(main) below could return a tab's
        // screen instead of the entry's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the tabs started
        }
        click(main, entry);
        return follow(main);
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = view(screen, R.id.id_recyclerview);
        // A RecyclerView binds rows only during a layout pass. An exact 1080 by 30000 layout is
        // tall enough to bind every row these lists show (up to 11) at once; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list;
    }

    private static int count(Activity screen) {
        // Goes through list(), so each count check also lays the list out again and binds rows
        // that arrived since the last call.
        return list(screen).getAdapter().getItemCount();
    }

    private static View row(Activity screen, int position) {
        // Throws a NullPointerException when the position is not bound, for example when it is
        // beyond the adapter count.
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String serial(Activity screen, int position) {
        return text(row(screen, position), R.id.id_textview_serialNumber);
    }

    private static void tap(Activity screen, int position) {
        row(screen, position).performClick();
        idle();
    }

    /** The URL of the page that the screen opened. */
    private static String page(Activity screen) throws java.io.IOException {
        // Waits until an intent is queued, then consumes it with getNextStartedActivity, so the
        // next call to page or follow sees only a later start.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String url = shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl");
        servedPage(url);
        return url;
    }

    /** Taps a row that is refused with this toast: no page opens. */
    private static void refused(Activity screen, int position, String toast) {
        tap(screen, position);
        waitForToast(toast);
        // peek leaves the queue untouched, so this checks that the tap started nothing at all.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    /** Drags the list up past its end, as a finger asking for the next page. */
    private static void pullUp(Activity screen) {
        View layout = view(screen, R.id.id_swiperefresh);
        long t = SystemClock.uptimeMillis();
        // Touch y values 1500, 1400, 900 and 200 move the finger 1300 px upward in total, which
        // drags the content past its end.
        float[] ys = {1500, 1400, 900, 200};
        for (int i = 0; i < ys.length; i++) {
            // Index 0 is the press, the last index (3) is the release, and indexes 1 and 2 are
            // moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All four events share the down time t and fall 10 ms apart, so they read as a single
            // gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
    }

    private static String token() {
        return SPUtils.getString("token", "");
    }

    private static String day(int offset) {
        // An ISO date counted from today, so day(-3) is three days before today; the fixture dates
        // the tests compare against are written relative to today in the same way.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Picks an item of the area dialog that a drawer field opened. */
    private static void pick(Activity screen, int field, String name) {
        click(screen, field);
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog());
        // Matches item labels exactly and clicks the first match; when no label matches it throws
        // an AssertionError naming the missing item.
        for (int i = 0; i < shadow.getItems().length; i++) {
            if (name.equals(shadow.getItems()[i].toString())) {
                shadow.clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** What the task's add page saves: the record, and the task closed. */
    private static void savedByPage(String taskId, String kind, String cattleId, String section) throws Exception {
        // Holds the server's monitor while the record is added and the task is closed, so code
        // that also locks on server sees either both changes or neither.
        synchronized (server) {
            JsonObject record = new JsonObject();
            record.addProperty("id", "r8-" + taskId);
            record.addProperty("kind", kind);
            record.addProperty("cattleId", cattleId);
            record.addProperty("taskId", taskId);
            record.addProperty("recordTime", day(0));
            record.addProperty("createdBy", 1);
            record.addProperty("section", section);
            server.table("records").add(record);
            // Closes every task whose id matches; when none matches, only the record is added.
            for (JsonElement task : server.table("tasks")) {
                if (taskId.equals(task.getAsJsonObject().get("id").getAsString())) {
                    task.getAsJsonObject().addProperty("closed", true);
                }
            }
        }
    }

    /** Opens the page the screen asked for, lets it call the bridge, and opens the screen it starts. */
    private Activity backFromPage(Activity screen, Consumer<WebViewActivity.JSObject> bridge) throws Exception {
        WebViewActivity page = (WebViewActivity) follow(screen);
        // Calls the refresh method on the object the page registered under the name "android",
        // just as the page's script would.
        bridge.accept((WebViewActivity.JSObject) shadowOf(page.mWebView).getJavascriptInterface("android"));
        assertTrue(screen.isFinishing());
        assertTrue(page.isFinishing());
        // The refresh call finishes both the old list screen and the page, and follow(page)
        // returns the fresh list screen the page started.
        return follow(page);
    }

    @Test
    public void midwiferyRecordsPageByPageSearchFilterAndPages() throws Exception {
        Activity screen = workEntry("zhangsan", R.id.id_button_work_midwifery);
        assertEquals(MidwiferyActivity.class, screen.getClass());
        assertEquals("接生登记", ((TextView) view(screen, R.id.id_textview_titleText)).getText().toString());
        // The first page holds 10 rows, and the header count must also read 3 before any row is
        // checked.
        waitFor(() -> count(screen) == 10 && "3".equals(((TextView) view(screen, R.id.id_textview_number)).getText().toString()));
        View first = row(screen, 0);
        assertEquals("JL0006", text(first, R.id.id_textview_serialNumber));
        assertEquals("江岸牧业", text(first, R.id.id_textview_enterpriseName));
        assertEquals(day(-3), text(first, R.id.id_textview_recordTime));

        // The first pull loads one more row (11 in total); the second pull finds nothing more, so
        // a toast appears and the count stays at 11.
        pullUp(screen);
        waitFor(() -> count(screen) == 11);
        assertEquals("JL0014", serial(screen, 10));
        pullUp(screen);
        waitForToast("没有更多数据啦~");
        assertEquals(11, count(screen));

        type(screen, R.id.id_edittext_search, "JL0002");
        click(screen, R.id.id_button_search);
        // Searching JL0002 leaves 2 rows, with the matching serial at position 1.
        waitFor(() -> count(screen) == 2);
        assertEquals("JL0002", serial(screen, 1));

        // The search box is cleared first so that only the drawer's area filter applies.
        type(screen, R.id.id_edittext_search, "");
        click(screen, R.id.id_imageview_screen);
        TextView province = view(screen, R.id.id_textview_drawer_province);
        waitFor(() -> "湖北省".equals(province.getText().toString()));
        // The province is filled in for this account and its field is disabled, so only the county
        // can be picked.
        assertFalse(province.isEnabled());
        pick(screen, R.id.id_textview_drawer_county, "江岸区");
        click(screen, R.id.id_button_drawer_complete);
        // The county filter leaves 9 rows, and the loop checks that none of them is JL0002.
        waitFor(() -> count(screen) == 9);
        for (int i = 0; i < 9; i++) {
            assertFalse("JL0002".equals(serial(screen, i)));
        }

        tap(screen, 0);
        // The detail URL carries the session token and the id of the tapped record.
        assertEquals(UrlConfig.midwiferyDetailPage + "?token=" + token() + "&id=r6", page(screen));
        click(screen, R.id.id_linearLayout_add);
        // The add page that the record list opens carries only the token and no task id.
        assertEquals(UrlConfig.midwiferyAddPageDone + "?token=" + token(), page(screen));
    }

    @Test
    public void pendingMidwiferyOpensTheAddPageOfTheTask() throws Exception {
        Activity records = workEntry("zhangsan", R.id.id_button_work_midwifery);
        click(records, R.id.id_linearLayout_toDo);
        Activity screen = follow(records);
        assertEquals(MidwiferyToDoActivity.class, screen.getClass());
        // The to-do list holds 3 rows; row 2 shows the timeout mark and row 0 does not.
        waitFor(() -> count(screen) == 3);
        assertEquals("JL0005", serial(screen, 0));
        assertEquals(day(-275), text(row(screen, 0), R.id.id_textview_conceptionTime));
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.id_linearLayout_timeout).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 2).findViewById(R.id.id_linearLayout_timeout).getVisibility());

        tap(screen, 0);
        // The add page for a pending task carries that task's id.
        assertEquals(UrlConfig.midwiferyAddPageNeed + "?token=" + token() + "&id=t6", page(screen));
    }

    @Test
    public void pendingMidwiferyRefusesDuplicateAndTimedOutTasks() throws Exception {
        Activity records = workEntry("zhangsan", R.id.id_button_work_midwifery);
        click(records, R.id.id_linearLayout_toDo);
        Activity screen = follow(records);
        waitFor(() -> count(screen) == 3);

        assertEquals("JL0006", serial(screen, 1));
        // Row 1's toast comes from a string resource, while row 2's toast is a literal.
        refused(screen, 1, screen.getString(R.string.msg_midwifery_occupy));

        assertEquals("JL0004", serial(screen, 2));
        refused(screen, 2, "该任务已超时");
    }

    @Test
    public void stageMeasurementRecordsShowTheDeadCalfGreyedAndOpenPages() throws Exception {
        Activity screen = workEntry("zhangsan", R.id.id_button_work_nodeCollectionTask);
        assertEquals(NodeCollectionTaskActivity.class, screen.getClass());
        // Two rows are shown while the header counts 5; the second row carries the death tag and
        // the first does not.
        waitFor(() -> count(screen) == 2 && "5".equals(((TextView) view(screen, R.id.id_textview_number)).getText().toString()));
        assertEquals("JL0008", serial(screen, 0));
        assertEquals(day(-5), text(row(screen, 0), R.id.id_textview_birthday));
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.id_linearLayout_deathTag).getVisibility());
        assertEquals("JL0013", serial(screen, 1));
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.id_linearLayout_deathTag).getVisibility());

        type(screen, R.id.id_edittext_search, "JL0013");
        click(screen, R.id.id_button_search);
        waitFor(() -> count(screen) == 1);

        click(screen, R.id.id_imageview_screen);
        type(screen, R.id.id_edittext_drawer_enterprise, "黄陂养殖场");
        click(screen, R.id.id_button_drawer_complete);
        // The enterprise filter is combined with the search still holding JL0013, and together
        // they match nothing, so the empty-list view is shown.
        waitFor(() -> view(screen, R.id.id_linearLayout_noData).getVisibility() == View.VISIBLE);

        type(screen, R.id.id_edittext_drawer_enterprise, "");
        type(screen, R.id.id_edittext_search, "");
        click(screen, R.id.id_button_search);
        // Both the enterprise filter and the search are cleared before searching again, which
        // restores the two rows and hides the empty-list view.
        waitFor(() -> view(screen, R.id.id_linearLayout_noData).getVisibility() == View.GONE && count(screen) == 2);
        tap(screen, 1);
        assertEquals(UrlConfig.nodeCollectionTaskDetailPage + "?token=" + token() + "&id=r8", page(screen));
        click(screen, R.id.id_linearLayout_add);
        assertEquals(UrlConfig.nodeCollectionTaskAddPageDone + "?token=" + token(), page(screen));
    }

    @Test
    public void pendingStageMeasurementOpensTheAddPageForTheCurrentSection() throws Exception {
        Activity records = workEntry("zhangsan", R.id.id_button_work_nodeCollectionTask);
        click(records, R.id.id_linearLayout_toDo);
        Activity screen = follow(records);
        assertEquals(NodeCollectionTaskToDoActivity.class, screen.getClass());
        // Five pending rows; row 3 shows the timeout mark.
        waitFor(() -> count(screen) == 5);
        assertEquals("JL0007", serial(screen, 0));
        assertEquals(day(-10), text(row(screen, 0), R.id.id_textview_midwiferyDate));
        assertEquals(View.VISIBLE, row(screen, 3).findViewById(R.id.id_linearLayout_timeout).getVisibility());

        tap(screen, 0);
        assertEquals(UrlConfig.nodeCollectionTaskAddPageNeed + "?token=" + token() + "&id=t9", page(screen));
    }

    @Test
    public void pendingStageMeasurementRefusesOccupiedSectionsAndTimeouts() throws Exception {
        Activity records = workEntry("zhangsan", R.id.id_button_work_nodeCollectionTask);
        click(records, R.id.id_linearLayout_toDo);
        Activity screen = follow(records);
        waitFor(() -> count(screen) == 5);

        assertEquals("JL0008", serial(screen, 1));
        // Three kinds of refusal: two toasts come from string resources and one is the literal
        // timeout text.
        refused(screen, 1, screen.getString(R.string.msg_node_occupy));

        assertEquals("JL0009", serial(screen, 2));
        refused(screen, 2, screen.getString(R.string.msg_node_timeout));

        assertEquals("JL0007", serial(screen, 4));
        refused(screen, 4, "该任务已超时");
    }

    @Test
    public void readOnlyAccountIsRefusedTheToDoListsAndAddPages() throws Exception {
        // Both entries are tried with one read-only account; each tap on to-do or add gets the
        // same toast, and nothing is started.
        for (int entry : new int[]{R.id.id_button_work_midwifery, R.id.id_button_work_nodeCollectionTask}) {
            Activity screen = workEntry("10000000000", entry);
            click(screen, R.id.id_linearLayout_toDo);
            assertEquals("该账号为只读账号", toast());
            click(screen, R.id.id_linearLayout_add);
            assertEquals("该账号为只读账号", toast());
            assertNull(shadowOf(screen).getNextStartedActivity());
            // Closes the open screens so that the next workEntry begins from a fresh login.
            closeScreens();
        }
    }

    @Test
    public void savedPagesReturnToTheirListsReloaded() throws Exception {
        Activity midwifery = workEntry("zhangsan", R.id.id_button_work_midwifery);
        click(midwifery, R.id.id_linearLayout_toDo);
        Activity toDo = follow(midwifery);
        waitFor(() -> count(toDo) == 3);
        tap(toDo, 0);
        // The server tables are changed only after the add page's intent is queued, and
        // backFromPage then consumes that intent through follow.
        waitFor(() -> shadowOf(toDo).peekNextStartedActivity() != null);
        savedByPage("t6", "midwifery", "c5", "");
        Activity toDoAgain = backFromPage(toDo, WebViewActivity.JSObject::refreshMidwiferyToDo);
        assertEquals(MidwiferyToDoActivity.class, toDoAgain.getClass());
        // The saved task is gone, so 3 rows become 2 and JL0006 moves up to the top.
        waitFor(() -> count(toDoAgain) == 2 && "JL0006".equals(serial(toDoAgain, 0)));

        click(midwifery, R.id.id_linearLayout_add);
        Activity midwiferyAgain = backFromPage(midwifery, WebViewActivity.JSObject::refreshMidwifery);
        assertEquals(MidwiferyActivity.class, midwiferyAgain.getClass());
        // The record list still shows a page of 10 rows, now led by JL0005, the serial of the
        // to-do row that was just saved.
        waitFor(() -> count(midwiferyAgain) == 10 && "JL0005".equals(serial(midwiferyAgain, 0)));
        closeScreens();

        Activity node = workEntry("zhangsan", R.id.id_button_work_nodeCollectionTask);
        click(node, R.id.id_linearLayout_toDo);
        Activity nodeToDo = follow(node);
        waitFor(() -> count(nodeToDo) == 5);
        tap(nodeToDo, 0);
        waitFor(() -> shadowOf(nodeToDo).peekNextStartedActivity() != null);
        savedByPage("t9", "node", "c7", "1");
        Activity nodeToDoAgain = backFromPage(nodeToDo, WebViewActivity.JSObject::refreshNodeCollectionTaskToDo);
        assertEquals(NodeCollectionTaskToDoActivity.class, nodeToDoAgain.getClass());
        // Node to-do rows go from 5 to 4, and the record list below goes from 2 to 3 with JL0007
        // first.
        waitFor(() -> count(nodeToDoAgain) == 4 && "JL0008".equals(serial(nodeToDoAgain, 0)));

        click(node, R.id.id_linearLayout_add);
        Activity nodeAgain = backFromPage(node, WebViewActivity.JSObject::refreshNodeCollectionTask);
        assertEquals(NodeCollectionTaskActivity.class, nodeAgain.getClass());
        waitFor(() -> count(nodeAgain) == 3 && "JL0007".equals(serial(nodeAgain, 0)));
    }
}
