/*
 * Lets the user pick a point on a Baidu map and hands it back through EventBus. onCreate reads the
 * longitude and latitude string extras and calls bMapInit. bMapInit centers the map on those
 * coordinates, or else on ResApplication.mLastLocation. mCenter then follows the map's target as
 * the user pans, and a marker is drawn at that center once the map has loaded. Confirm posts
 * mCenter as a BaiduMapPointChangedEvent; confirm and cancel both close the screen. The pause,
 * resume and destroy callbacks are passed on to the MapView.
 */
package com.example.fangai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.bean.event.BaiduMapPointChangedEvent;
import com.example.fangai.tools.UiTool;

import lib.common.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图定位
 */
public class LocationActivity extends BaseActivity {
    private static final String TAG = "LocationActivity";

    /**
     * Intent extra keys written by show(); the values are strings, not doubles, and are parsed in
     * onCreate.
     */
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";//经度
    private static final String KEY_LATITUDE = "KEY_LATITUDE";  //纬度

    /**
     * Zero stands for "not supplied": bMapInit ignores the passed point unless both coordinates
     * are non-zero.
     */
    private double mLongitude;//地图中心点经度
    private double mLatitude;//地图中心点纬度

    private MapView mMapView;//地图组件
    private BaiduMap mBaiduMap;//地图实例

    /**
     * Stays null until a usable coordinate is found. After that it is the point confirmClick
     * posts, and it is updated by panning and by the my-location button.
     */
    private LatLng mCenter;//中心点

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        String stringLongitude = getIntent().getStringExtra(KEY_LONGITUDE);
        // An absent or empty extra yields 0, which bMapInit treats as missing; parseDouble throws
        // NumberFormatException on text that is not a number.
        mLongitude = CommonUtil.isNotEmpty(stringLongitude) ? Double.parseDouble(stringLongitude) : 0f;
        String stringLatitude = getIntent().getStringExtra(KEY_LATITUDE);
        mLatitude = CommonUtil.isNotEmpty(stringLatitude) ? Double.parseDouble(stringLatitude) : 0f;

        View rootView = getWindow().getDecorView();
        // Binding through ButterKnife is what connects the @OnClick handlers below to their views.
        ButterKnife.bind(this, rootView);

        // Has to come after setContentView, because bMapInit looks up R.id.mapview in the inflated
        // layout.
        bMapInit();
    }

    /**
     * 地图初始化
     */
    private void bMapInit() {
        mMapView = findViewById(R.id.mapview);
        // Without the view, mBaiduMap stays null and no listeners or marker are set up.
        if (mMapView == null) return;
        mBaiduMap = mMapView.getMap();

        // Both values must be non-zero. For example, longitude "116.4" with latitude "0" falls
        // back to the last location. Note that LatLng takes latitude first.
        if (mLongitude != 0 && mLatitude != 0) {//优先定位到传入的坐标位置
            mCenter = new LatLng(mLatitude, mLongitude);
        } else {//如没有，则采用当前定位点
            BDLocation lastLocation = ResApplication.mLastLocation;
            if (CommonUtil.isNotNull(lastLocation)
                    && lastLocation.getLongitude() != 0
                    && lastLocation.getLatitude() != 0) {
                // If there is no last location, or it has a zero coordinate, mCenter stays null
                // and the map keeps its default state.
                mCenter = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }

        // With no usable coordinate, the map keeps its default view and no marker is drawn.
        if (CommonUtil.isNotNull(mCenter)) {
            //地图状态更改
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(mCenter, 20f);
            // One update both moves the center and sets zoom level 20.
            mBaiduMap.setMapStatus(msu);
        }

        //监听地图变化
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                // The target is the geographic point at the middle of the map, so panning changes
                // it.
                LatLng target = status.target;
                // The comparison is exact, so any drift in the target counts as a change. Nothing
                // is tracked until mCenter has been set.
                if (mCenter != null && !isLatlngEqual(mCenter, target)) {//变更后的LatLng和之前的LatLng是不一样的，才能执行改变
                    mCenter = target;
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
            }
        });

        //监听地图加载完成回调
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The marker is deferred to this point because it needs the map's projection.
                // Without a center there is nothing to mark.
                if (mCenter != null) createCenterMarker();
            }
        });

    }

    /**
     * 创建中心标志Marker
     */
    private void createCenterMarker() {
        // The projection maps geographic coordinates to screen pixels for the current map state.
        Projection projection = mBaiduMap.getProjection();//转换对象
        if (projection == null) return;
        // The screen pixel of mCenter is passed to fixedScreenPosition, which pins the marker
        // there. The map then moves beneath it while onMapStatusChange keeps mCenter in step.
        Point centerPoint = projection.toScreenLocation(mCenter);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_position_32);
        if (bitmap == null) return;
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(mCenter)
                .icon(bitmap)
                .flat(false)
                .fixedScreenPosition(centerPoint);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Released once the overlay has been added, as the source comment says.
        bitmap.recycle();//使用完释放图片资源
    }

    /**
     * 判断两个LatLng是否是相同的
     */
    private boolean isLatlngEqual(LatLng o1, LatLng o2) {
        // Plain double equality, with no tolerance: 30.0000001 and 30.0 count as different.
        return (o1.latitude == o2.latitude
                && o1.longitude == o2.longitude);
    }

    /**
     * 启动
     *
     * @param activity  Context
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void show(Context activity, String longitude, String latitude) {
        // The launch is skipped when UiTool.hasActivity reports that a LocationActivity already
        // exists, so repeated calls open only one.
        if (!UiTool.hasActivity(activity, LocationActivity.class.getName())) {
            Intent intent = new Intent(activity, LocationActivity.class);
            intent.putExtra(KEY_LONGITUDE, longitude);
            intent.putExtra(KEY_LATITUDE, latitude);
            activity.startActivity(intent);
        }
    }

    /**
     * 我的位置
     */
    @OnClick({R.id.id_image_myLocation})
    public void onMyLocationClick() {
        BDLocation mLastLocation = ResApplication.mLastLocation;
        if (CommonUtil.isNotNull(mLastLocation)
                && mLastLocation.getLongitude() != 0
                && mLastLocation.getLatitude() != 0) {
            // Overwrites whatever point was passed in or panned to, using the same non-zero check
            // as bMapInit.
            mCenter = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            // Clears every overlay, including the old marker, so only one marker remains after the
            // next step.
            mBaiduMap.clear();//清除所有
            // newLatLng recenters and keeps the current zoom, unlike the zoom 20 used at startup.
            MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(mCenter);
            mBaiduMap.setMapStatus(u1);
            // Called directly here because the map has already loaded, so onMapLoaded will not run
            // again.
            createCenterMarker();//添加新的图标
        } else {
            ToastUtils.showShort("暂时无法获取到您当前的定位信息");
        }
    }

    /**
     * 确定
     */
    @OnClick({R.id.id_button_confirm})
    public void confirmClick() {
        // finish only schedules the close, so the post below still runs. If no center was ever
        // found, the screen closes without posting.
        finish();//关闭自己
        if (mCenter != null) {
            // The event constructor takes longitude before latitude, the reverse of LatLng.
            EventBus.getDefault().post(new BaiduMapPointChangedEvent(mCenter.longitude, mCenter.latitude));
        }
    }

    /**
     * 取消
     */
    @OnClick({R.id.id_button_cancel})
    public void cancelClick() {
        finish();
    }

    /**
     * 普通地图点击事件
     */
    @OnClick(R.id.id_button_normalMap)
    public void onButtonNormalMapClick(View view) {
        mBaiduMap.setMapType(1);
    }

    /**
     * 卫星地图点击事件
     */
    @OnClick(R.id.id_button_satelliteMap)
    public void onButtonSatelliteMapClick(View view) {
        mBaiduMap.setMapType(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each forward is guarded, because mMapView is null if bMapInit returned early.
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) mMapView.onDestroy();
    }
}
