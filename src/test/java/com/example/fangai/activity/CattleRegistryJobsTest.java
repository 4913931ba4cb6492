/*
 * Robolectric tests of the registry screens reached from the Work tab: the enterprise list, the
 * bases of an enterprise and the cattle of a base. Each test drives the lists through taps,
 * searches, swipe menu items and pull-up gestures. It reads row texts straight from the laid-out
 * RecyclerView children. Web pages are modelled by launching WebViewActivity and calling its
 * "android" bridge by reflection through js, which the map tests also use. Checks on what a screen
 * opens consume the started-activity queue, so later checks only see newer starts.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cattle registry jobs: enterprises, their bases and the cattle of a base, from the Work tab.
 * A tall screen shows a whole page of rows.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class CattleRegistryJobsTest extends AppTestCase {

    /**
     * Logs in, switches to the Work tab and waits until the first page of enterprises has arrived.
     */
    private CattleEnterpriseActivity enterprises(String account, String password) throws Exception {
        MainActivity main = loginToMain(account, password);
        click(main, R.id.id_radiobutton_work);
        click(main, R.id.id_button_work_cattleEnterprise);
        CattleEnterpriseActivity enterprises = (CattleEnterpriseActivity) follow(main);
        waitFor(() -> rows(enterprises) > 0);
        return enterprises;
    }

    /** Taps the row, under its swipe menu. */
    private static void tap(Activity list, int row) {
        // The row index is a laid-out child index, not an adapter position; the first child of
        // swipe_content is the tappable row body.
        ViewGroup content = ((RecyclerView) view(list, R.id.id_recyclerview)).getChildAt(row).findViewById(R.id.swipe_content);
        assertTrue(content.getChildAt(0).performClick());
        idle();
    }

    /** Opens the row's screen and waits for its list. */
    private Activity open(Activity list, int row) throws Exception {
        // Waiting for rows makes the returned screen ready for column reads.
        tap(list, row);
        Activity next = follow(list);
        waitFor(() -> rows(next) > 0);
        return next;
    }

    private static int rows(Activity a) {
        return ((RecyclerView) view(a, R.id.id_recyclerview)).getChildCount();
    }

    /** The texts under the id in the list's rows, top to bottom. */
    private static List<String> column(Activity a, int id) {
        RecyclerView list = view(a, R.id.id_recyclerview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            texts.add(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "");
        }
        return texts;
    }

    private static void search(Activity a, String text) {
        type(a, R.id.id_edittext_search, text);
        click(a, R.id.id_button_search);
    }

    /** Taps an item of the row's right swipe menu. */
    private static void swipeMenu(Activity a, int row, int item) {
        // If no menu is found, menuOf returns null and this line throws.
        ViewGroup menu = menuOf(((RecyclerView) view(a, R.id.id_recyclerview)).getChildAt(row));
        assertTrue(menu.getChildAt(item).performClick());
        idle();
    }

    /**
     * Depth-first search for the first SwipeMenuView with at least one child; an empty one is
     * passed over and the search continues.
     */
    private static ViewGroup menuOf(View v) {
        if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) {
            return (ViewGroup) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup menu = menuOf(((ViewGroup) v).getChildAt(i));
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** Drags the list up from its bottom, as a finger asking for more. */
    private static void pullUp(Activity a) {
        // The gesture starts 10 px above the layout's bottom, moves up 40 px and then to 400 px
        // above the start, and lifts there, far enough to request the next page.
        View layout = view(a, R.id.id_swiperefresh);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        float[] path = {y, y - 40, y - 400};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, path[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, path[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, path[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, path[2], 0));
        idle();
    }

    /** The web page the screen started. */
    private static String startedPage(Activity a) throws java.io.IOException {
        // getNextStartedActivity removes the intent from the queue, so each call checks a new
        // start; a missing start fails with a NullPointerException.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        servedPage(next.getStringExtra("webUrl"));
        return next.getStringExtra("webUrl");
    }

    private static String token() {
        return SPUtils.getString("token", "");
    }

    /** The page in the web view calls its bridge, window.android. */
    static void js(WebViewActivity web, String method, String... args) throws Exception {
        // Looks up the object registered as "android" on the WebView and invokes the method whose
        // parameter count matches args, all as String. No such method gives NoSuchMethodException.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.id_webview)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        bridge.getClass().getMethod(method, types).invoke(bridge, (Object[]) args);
        idle();
    }

    private WebViewActivity page(String url) {
        // A fresh web screen launched directly, playing the page the list would open, so its
        // bridge calls act on the still-open lists.
        return launch(WebViewActivity.class, new Intent().putExtra("webUrl", url));
    }

    @Test
    public void enterprisesAreListedSearchedFilteredByAreaAndOpenTheirBases() throws Exception {
        CattleEnterpriseActivity list = enterprises("zhangsan", "123456");
        // The three columns line up row by row; the area text concatenates all five level names.
        assertEquals(Arrays.asList("江岸牧业", "黄陂养殖场", "江岸黄牛合作社"), column(list, R.id.id_textview_enterpriseName));
        assertEquals(Arrays.asList("13700000001", "13700000002", "13700000091"), column(list, R.id.id_textview_tel));
        assertEquals(Arrays.asList("2", "1", "1"), column(list, R.id.id_textview_baseNum));
        assertEquals("湖北省武汉市黄陂区前川街道前川村", column(list, R.id.id_textview_area).get(1));

        pullUp(list);
        // Three rows fill the only page, so pulling up reports there is no more data.
        waitForToast("没有更多数据啦~");

        search(list, "13700000091");
        // The search text matches the phone number as well as the name.
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("江岸黄牛合作社"), column(list, R.id.id_textview_enterpriseName));
        search(list, "外省");
        // A search with no match shows the no-data layout instead of rows.
        waitFor(() -> view(list, R.id.id_linearLayout_noData).getVisibility() == View.VISIBLE);

        // The drawer locks the user's own province and city; the county narrows the list.
        search(list, "");
        click(list, R.id.id_imageview_screen);
        waitFor(() -> "武汉市".contentEquals(((TextView) view(list, R.id.id_textview_drawer_city)).getText()));
        // The city is filled from the user's own area and the field is disabled.
        assertFalse(view(list, R.id.id_textview_drawer_city).isEnabled());
        click(list, R.id.id_textview_drawer_towns);
        // Towns are refused until a county is chosen.
        assertEquals("请先选择区县！", toast());
        click(list, R.id.id_textview_drawer_county);
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        // The second county in the dialog.
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        assertEquals("黄陂区", ((TextView) view(list, R.id.id_textview_drawer_county)).getText().toString());
        click(list, R.id.id_button_drawer_complete);
        // Waits for both the list layout being visible again and exactly one remaining row.
        waitFor(() -> view(list, R.id.id_swiperefresh).getVisibility() == View.VISIBLE && rows(list) == 1);
        assertEquals(Arrays.asList("黄陂养殖场"), column(list, R.id.id_textview_enterpriseName));

        Activity bases = open(list, 0);
        assertEquals(Arrays.asList("前川基地"), column(bases, R.id.id_textview_baseName));
    }

    @Test
    public void enterprisesAreAddedAndEditedOnTheirPageWhichReloadsTheList() throws Exception {
        CattleEnterpriseActivity list = enterprises("zhangsan", "123456");
        click(list, R.id.id_button_addEnterprise);
        // Adding passes only the token; editing, below, appends the enterprise id.
        assertEquals(UrlConfig.cattleEnterpriseAddPage + "?token=" + token(), startedPage(list));

        // The first item of the third row's swipe menu edits that enterprise.
        swipeMenu(list, 2, 0);
        String url = startedPage(list);
        assertEquals(UrlConfig.cattleEnterpriseAddPage + "?token=" + token() + "&id=e9a", url);

        WebViewActivity web = page(url);
        // The bridge call finishes both the old list and the page, then starts a new enterprise
        // list.
        js(web, "refreshCattleEnterprise");
        assertTrue(list.isFinishing());
        assertTrue(web.isFinishing());
        Activity fresh = follow(web);
        assertEquals(CattleEnterpriseActivity.class, fresh.getClass());
        waitFor(() -> rows(fresh) == 3);
    }

    @Test
    public void basesShowLiveCattleReloadOnResumeAndOpenTheirPointPageAndCattle() throws Exception {
        Activity bases = open(enterprises("zhangsan", "123456"), 0);
        assertEquals(Arrays.asList("江岸一号基地", "江岸二号基地"), column(bases, R.id.id_textview_baseName));
        assertEquals(Arrays.asList("13700000011", "13700000012"), column(bases, R.id.id_textview_tel));
        // The count of live cattle per base.
        assertEquals(Arrays.asList("7", "3"), column(bases, R.id.id_textview_cattleNum));

        // The first menu item opens the base's point page with its id.
        swipeMenu(bases, 1, 0);
        assertEquals(UrlConfig.updateBasePage + "?token=" + token() + "&baseId=b2", startedPage(bases));

        // Back from the page the list is asked for again, with the text in the search box.
        awaitReplies();
        type(bases, R.id.id_edittext_search, "二号");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(bases);
        // A pause and resume reloads the list using the text already in the search box, leaving
        // one base.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bases);
        waitFor(() -> rows(bases) == 1);
        assertEquals(Arrays.asList("江岸二号基地"), column(bases, R.id.id_textview_baseName));

        Activity cattle = open(bases, 0);
        assertEquals(CattleActivity.class, cattle.getClass());
        // The cattle of the second base, in server order.
        assertEquals(Arrays.asList("JL0013", "JL0004", "JL0006", "JL0009"), column(cattle, R.id.id_textview_serialNumber));
    }

    private Activity cattleOfCooperative() throws Exception {
        CattleEnterpriseActivity list = enterprises("zhangsan", "123456");
        // The first base of the third enterprise.
        return open(open(list, 2), 0);
    }

    @Test
    public void cattleArePagedByTheAppMarkedWhenCachedAndOpenTheirPages() throws Exception {
        // A registration of HZ0011 waits in the local cache.
        new OfflineCattleDao(RuntimeEnvironment.getApplication()).add(OfflineCattle.build("{\"cattleId\":\"c9a11\",\"type\":\"3\",\"baseId\":\"b9a\"}"));
        Activity cattle = cattleOfCooperative();
        List<String> serials = column(cattle, R.id.id_textview_serialNumber);
        // The cached registration is listed first, ahead of the server's first page of ten.
        assertEquals(Arrays.asList("HZ0011", "HZ0001", "HZ0002", "HZ0003", "HZ0004", "HZ0005", "HZ0006", "HZ0007", "HZ0008", "HZ0009"), serials);
        assertEquals("江岸黄牛合作社", column(cattle, R.id.id_textview_enterpriseName).get(0));
        assertEquals("13700000091", column(cattle, R.id.id_textview_tel).get(0));
        // Birthday is shown as a date 810 days before today.
        assertEquals(LocalDate.now().minusDays(810).toString(), column(cattle, R.id.id_textview_birthday).get(0));
        List<String> labels = column(cattle, R.id.id_lv_cache);
        assertFalse(labels.get(0).isEmpty());
        // Only the cached row shows the cache label.
        assertEquals("", labels.get(1));
        // Only the sixth row shows the incomplete label; every other row gives "".
        assertEquals(Arrays.asList("", "", "", "", "", "待完善", "", "", "", ""), column(cattle, R.id.id_textview_completeState));

        pullUp(cattle);
        // The first pull adds the last two of twelve; the second finds none and the count stays
        // 12.
        waitFor(() -> rows(cattle) == 12);
        assertEquals("HZ0012", column(cattle, R.id.id_textview_serialNumber).get(11));
        pullUp(cattle);
        waitForToast("没有更多数据啦~");
        assertEquals(12, rows(cattle));

        tap(cattle, 0);
        // The detail page gets the id of the cached cattle.
        assertEquals(UrlConfig.cattleDetailPage + "?token=" + token() + "&id=c9a11", startedPage(cattle));
        click(cattle, R.id.id_button_addCattle);
        String add = startedPage(cattle);
        // The add page gets the base id of the list.
        assertEquals(UrlConfig.cattleAddPage + "?token=" + token() + "&baseId=b9a", add);

        // The registration page caches HZ0003 and tells the list, which moves it up.
        WebViewActivity web = page(add);
        js(web, "saveDataLocal", "{\"cattleId\":\"c9a03\",\"serialNumber\":\"HZ0003\",\"type\":\"3\",\"baseId\":\"b9a\"}");
        js(web, "noticeCattleListRefresh", "c9a03");
        // After the page saves locally and notifies the list, the cached HZ0003 moves above HZ0011
        // and shows the cache label.
        assertEquals(Arrays.asList("HZ0003", "HZ0011"), column(cattle, R.id.id_textview_serialNumber).subList(0, 2));
        assertFalse(column(cattle, R.id.id_lv_cache).get(0).isEmpty());

        // Saved online, the page reopens the list of the base.
        js(web, "refreshCattle", "b9a");
        assertTrue(cattle.isFinishing());
        Activity fresh = follow(web);
        // The new list holds the server's first ten rows with HZ0003 at the top.
        waitFor(() -> rows(fresh) == 10);
        assertEquals("HZ0003", column(fresh, R.id.id_textview_serialNumber).get(0));
    }

    @Test
    public void registrationsStartFromACattleRowUnderTheSexRules() throws Exception {
        Activity cattle = cattleOfCooperative();
        // HZ0005 has no sex yet, HZ0006 is a bull, HZ0007 a female and HZ0008 a male calf.
        swipeMenu(cattle, 5, 0);
        // Menu items are conception (first), pregnancy examination (second) and midwifery (third);
        // a bull may take conception.
        assertEquals(UrlConfig.conceptionAddPageDone + "?token=" + token() + "&serialNumber=HZ0006", startedPage(cattle));
        // A row passing the sex rules opens the pregnancy examination and midwifery pages by
        // serial number.
        swipeMenu(cattle, 0, 1);
        assertEquals(UrlConfig.pregnancyExaminationAddPageDone + "?token=" + token() + "&serialNumber=HZ0001", startedPage(cattle));
        swipeMenu(cattle, 0, 2);
        assertEquals(UrlConfig.midwiferyAddPageDone + "?token=" + token() + "&serialNumber=HZ0001", startedPage(cattle));

        swipeMenu(cattle, 5, 1);
        // Bulls and male calves are refused the second item and a female calf the third; a row
        // with no sex is refused until its record is completed.
        assertEquals("公牛不能进行繁改登记！", toast());
        swipeMenu(cattle, 6, 2);
        assertEquals("母犊不能进行繁改登记！", toast());
        swipeMenu(cattle, 7, 1);
        assertEquals("公牛不能进行繁改登记！", toast());
        swipeMenu(cattle, 4, 2);
        assertEquals("未获取到牛只性别，请先完善牛只信息后，在做登记！", toast());
        // None of the refused items started a screen.
        assertNull(shadowOf(cattle).getNextStartedActivity());
    }

    @Test
    public void withoutTheRegisterRoleNothingIsEditedAndAnExpiredTokenLeadsToLogin() throws Exception {
        // This account sees four enterprises but lacks the edit role.
        CattleEnterpriseActivity list = enterprises("zhaoliu", "123456");
        assertEquals(Arrays.asList("江岸牧业", "黄陂养殖场", "襄阳牛场", "江岸黄牛合作社"), column(list, R.id.id_textview_enterpriseName));
        swipeMenu(list, 0, 0);
        assertEquals("您当前的角色权限无法编辑养殖主体信息", toast());
        Activity bases = open(list, 0);
        swipeMenu(bases, 0, 0);
        assertEquals("您当前的角色权限无法修改基地位置信息", toast());
        // Refused edits leave nothing in either start queue.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertNull(shadowOf(bases).getNextStartedActivity());

        server.reset();
        // After server.reset, reloading the list leads to the token error screen.
        search(list, "");
        // peekNextStartedActivity leaves the intent queued for the check below.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(TokenErrorActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
