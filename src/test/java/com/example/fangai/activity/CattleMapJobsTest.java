/*
 * Robolectric tests of the map screens: each test opens a screen, moves its Baidu map with
 * synthetic touch gestures or a location fix, and reads the chosen point back from the map's
 * current status target. The base point tests pick the administrative levels in a bottom sheet,
 * confirm, and then query the server's base list to check what was saved. The picker test opens
 * the picker through the JavaScript bridge of one web page. It then checks that confirming sends
 * the point to every open web page.
 */
package com.example.fangai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.fangai.AppTestCase;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.data.CattleBaseData;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The map screens: a base's point and area (entered through CattleBasePointActivity.show), and the
 * location picker the web pages open.
 */
public class CattleMapJobsTest extends AppTestCase {

    /**
     * The map status target is the point both screens save or send, so the tests compare stored
     * and sent coordinates against it.
     */
    private static LatLng centre(MapView map) {
        return map.getMap().getMapStatus().target;
    }

    /** Drags the map by (dx, dy) pixels. */
    private static void pan(MapView map, float dx, float dy) {
        // All three events share the down time t, so the map sees one gesture, with event times 10
        // ms apart. Dragging left and down (-100, 40) moves the centre east and north, which is
        // what the first test asserts.
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets the map settle and any geocoding request go out before the caller reads the centre.
        idle();
    }

    private static String address(CattleBasePointActivity point) {
        return ((TextView) view(point, R.id.id_text_address)).getText().toString();
    }

    private static AreaData area(String id, String name) {
        // Builds the JSON by concatenation without escaping, so an id or name containing a quote
        // would make it invalid; id and code are always set to the same value.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"code\":\"" + id + "\",\"name\":\"" + name + "\"}", AreaData.class);
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, not every item in its
     * adapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.id_textview_name)).getText().toString());
        }
        return names;
    }

    /** The base as the server now lists it. */
    private static CattleBaseData storedBase(String enterpriseId, String baseId) throws Exception {
        // A synchronous call with the saved token for page "1" and an empty search text, so a base
        // listed only on a later page is reported as missing by the AssertionError below.
        for (CattleBaseData base : RetrofitConfig.getRetrofit().create(NetApi.class)
                .cattleBaseList(UrlConfig.cattleBaseListUrl, SPUtils.getString("token", ""), "1", "", enterpriseId).execute().body().getResult()) {
            if (base.getBaseId().equals(baseId)) {
                return base;
            }
        }
        throw new AssertionError("no base " + baseId);
    }

    @Test
    public void basePointIsGeocodedAfterAPanCompletedLevelByLevelAndStored() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        AreaData none = new AreaData();
        // With no coordinates picked yet and all five levels empty, the screen must start centred
        // on the given longitude and latitude.
        CattleBasePointActivity.show(main, "b9a", "114.32", "30.62", none, none, none, none, none);
        CattleBasePointActivity point = (CattleBasePointActivity) follow(main);
        MapView map = view(point, R.id.mapview);
        assertEquals(30.62, centre(map).latitude, 1e-9);
        assertEquals(114.32, centre(map).longitude, 1e-9);
        click(point, R.id.id_button_confirm);
        // Confirming with no levels chosen is refused at the first level, the province.
        assertEquals("请选择省份", toast());

        // After a pan the point's names give the levels the server knows.
        pan(map, -100, 40);
        // Geocoding replies asynchronously, and the address holds only the three levels the server
        // resolves for the new centre.
        waitFor(() -> "湖北省-武汉市-江岸区".equals(address(point)));
        LatLng chosen = centre(map);
        assertTrue(chosen.longitude > 114.32 && chosen.latitude > 30.62);
        click(point, R.id.id_button_confirm);
        // With three levels filled, confirm now stops at the missing town level.
        assertEquals("请选择乡镇/街道", toast());

        // The sheet lists a level under the one above it.
        click(point, R.id.id_address);
        Dialog sheet = dialog();
        RecyclerView list = sheet.findViewById(R.id.id_recyclerview);
        waitFor(() -> names(list).contains("湖北省"));
        // Lets the sheet's pending level loads finish before tabs are tapped, so the toast and
        // list checks below are not racing a reply.
        awaitReplies();
        assertTrue(sheet.findViewById(R.id.id_text_village).performClick());
        // The village tab is refused while no town is chosen.
        assertEquals("请先选择上一节点", toast());
        awaitReplies();
        assertTrue(sheet.findViewById(R.id.id_text_towns).performClick());
        // The town tab lists the one town under the county; choosing it fills the address and
        // loads that town's two villages.
        waitFor(() -> names(list).equals(List.of("大智街道")));
        assertTrue(list.getChildAt(0).performClick());
        waitFor(() -> names(list).equals(List.of("大智社区", "球场社区")));
        assertEquals("湖北省-武汉市-江岸区-大智街道", address(point));
        assertTrue(list.getChildAt(1).performClick());
        idle();
        // Choosing the last level closes the sheet and completes the five-part address.
        assertFalse(sheet.isShowing());
        assertEquals("湖北省-武汉市-江岸区-大智街道-球场社区", address(point));

        click(point, R.id.id_button_confirm);
        waitFor(point::isFinishing);
        CattleBaseData base = storedBase("e9a", "b9a");
        assertEquals("球场社区", base.getVillage().getName());
        assertEquals("江岸区", base.getCounty().getName());
        // The saved values equal String.valueOf of the centre's doubles, so the save uses the
        // panned map centre unchanged.
        assertEquals(String.valueOf(chosen.longitude), base.getLongitude());
        assertEquals(String.valueOf(chosen.latitude), base.getLatitude());
    }

    @Test
    public void withoutAPointTheBaseIsNotStoredUntilMyLocationGivesOne() throws Exception {
        MainActivity main = loginToMain("zhangsan", "123456");
        // With no last fix, the my-location button has nothing to centre on.
        ResApplication.mLastLocation = null;
        // Empty coordinate strings but all five levels given; the address joins the names with
        // "-".
        CattleBasePointActivity.show(main, "b2", "", "", area("420000", "湖北省"), area("420100", "武汉市"),
                area("420102", "江岸区"), area("420102001", "大智街道"), area("420102001001", "大智社区"));
        CattleBasePointActivity point = (CattleBasePointActivity) follow(main);
        assertEquals("湖北省-武汉市-江岸区-大智街道-大智社区", address(point));
        click(point, R.id.id_button_confirm);
        // A complete address alone is not enough; confirm needs a point.
        assertEquals("未获取到正确点位信息。", toast());
        click(point, R.id.id_image_myLocation);
        assertEquals("暂时无法获取到您当前的定位信息", toast());

        BDLocation fix = new BDLocation();
        fix.setLatitude(30.59);
        fix.setLongitude(114.30);
        ResApplication.mLastLocation = fix;
        // Once a fix exists, my location moves the map centre onto it, which then becomes the
        // saved point.
        click(point, R.id.id_image_myLocation);
        assertEquals(30.59, centre(view(point, R.id.mapview)).latitude, 1e-9);
        click(point, R.id.id_button_confirm);
        waitFor(point::isFinishing);
        CattleBaseData base = storedBase("e1", "b2");
        assertEquals("大智社区", base.getVillage().getName());
        // "114.3" because String.valueOf(114.30) drops the trailing zero.
        assertEquals("114.3", base.getLongitude());
    }

    @Test
    public void locationPickerSendsThePointToEveryOpenPage() throws Exception {
        loginToMain("zhangsan", "123456");
        String token = SPUtils.getString("token", "");
        WebViewActivity enterprise = launch(WebViewActivity.class, new Intent().putExtra("webUrl", UrlConfig.cattleEnterpriseAddPage + "?token=" + token));
        WebViewActivity base = launch(WebViewActivity.class, new Intent().putExtra("webUrl", UrlConfig.updateBasePage + "?token=" + token + "&baseId=b1"));
        // The bridge arguments are longitude then latitude; the picker opens centred on them.
        CattleRegistryJobsTest.js(base, "turnLocationActivity", "114.30", "30.60");
        LocationActivity picker = (LocationActivity) follow(base);
        MapView map = view(picker, R.id.mapview);
        assertEquals(30.60, centre(map).latitude, 1e-9);
        assertEquals(114.30, centre(map).longitude, 1e-9);

        click(picker, R.id.id_button_satelliteMap);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMap().getMapType());
        click(picker, R.id.id_button_normalMap);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMap().getMapType());

        // My location is the stand-in device's fix (-Dfangai.location, by default Wuhan).
        click(picker, R.id.id_image_myLocation);
        // The picker centres on the application's last fix.
        assertEquals(ResApplication.mLastLocation.getLatitude(), centre(map).latitude, 1e-9);
        pan(map, 50, 0);
        LatLng chosen = centre(map);
        // Dragging right by 50 px moves the centre west of the fix.
        assertTrue(chosen.longitude < ResApplication.mLastLocation.getLongitude());

        click(picker, R.id.id_button_confirm);
        assertTrue(picker.isFinishing());
        // The picker calls the same function, longitude first, on each page; that includes the
        // enterprise page, which never opened the picker.
        String js = "javascript:updateMapPosition('" + chosen.longitude + "','" + chosen.latitude + "')";
        for (WebViewActivity page : List.of(enterprise, base)) {
            assertEquals(js, shadowOf((WebView) page.findViewById(R.id.id_webview)).getLastLoadedUrl());
        }
    }
}
