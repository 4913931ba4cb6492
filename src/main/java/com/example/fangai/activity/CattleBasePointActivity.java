/*
 * Lets the user place a base point on a Baidu map and pick its five-level administrative area
 * (province, city, county, town, village), then sends both to the server. Coordinates and area
 * levels arrive as intent extras from show(), and onCreate parses them, fills the address text and
 * centers the map. Dragging the map moves mCenter under a marker pinned to the screen. Each
 * finished drag triggers a reverse geocode whose names are looked up on the server to replace the
 * area levels, unless a village is already set. The area can also be set by an AreaItemClickEvent2
 * received while the activity is started, and confirmClick checks every level before
 * updateBasePointInfo posts them.
 */
package com.example.fangai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.event.AreaItemClickEvent2;
import com.example.fangai.bean.result.AdministrativeDivisionResult;
import com.example.fangai.bean.result.BaseResult;
import com.example.fangai.fragment.AddressFragment;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CattleBasePointActivity extends BaseActivity {

    private static final String TAG = CattleBasePointActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by show() and onCreate; coordinates travel as strings and the five
     * area levels as Serializable AreaData.
     */
    private static final String KEY_BASE_ID = "KEY_BASE_ID";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    private static final String KEY_LATITUDE = "KEY_LATITUDE";
    private static final String KEY_PROVINCE = "KEY_PROVINCE";
    private static final String KEY_CITY = "KEY_CITY";
    private static final String KEY_COUNTY = "KEY_COUNTY";
    private static final String KEY_TOWNS = "KEY_TOWNS";
    private static final String KEY_VILLAGE = "KEY_VILLAGE";

    /**
     * Current area levels. onCreate replaces these defaults with the intent extras, which may be
     * null, and a server lookup or an AreaItemClickEvent2 can replace them later; getAddressStr
     * and confirmClick test for null before reading them.
     */
    private AreaData mProvince = new AreaData();
    private AreaData mCity = new AreaData();
    private AreaData mCounty = new AreaData();
    private AreaData mTowns = new AreaData();
    private AreaData mVillage = new AreaData();

    @BindView(R.id.id_text_address)
    public TextView mTextViewAddress; // 地址详情

    private MapView mMapView;
    private BaiduMap mBaiduMap; // 百度地图
    private GeoCoder geoCoder; // 地理坐标反置搜索对象

    private String mBaseId;
    /**
     * Point the marker sits over, taken from the intent, the last location or map drags, and sent
     * as the base point's coordinates on confirm; it stays null when no usable position exists.
     */
    private LatLng mCenter; // 地图中心点坐标
    private double mLongitude; // 经度信息
    private double mLatitude; // 纬度信息

    /**
     * Starts the activity with the base id, coordinates as strings and the current area levels,
     * and does nothing when UiTool.hasActivity reports this activity as already present, so
     * repeated taps do not stack copies.
     */
    public static void show(Context context, String baseId, String longitude, String latitude, AreaData province, AreaData city, AreaData county, AreaData towns, AreaData village) {
        if (!UiTool.hasActivity(context, CattleBasePointActivity.class.getName())) {
            Intent intent = new Intent(context, CattleBasePointActivity.class);
            intent.putExtra(KEY_BASE_ID, baseId);
            intent.putExtra(KEY_LONGITUDE, longitude);
            intent.putExtra(KEY_LATITUDE, latitude);
            intent.putExtra(KEY_PROVINCE, province);
            intent.putExtra(KEY_CITY, city);
            intent.putExtra(KEY_COUNTY, county);
            intent.putExtra(KEY_TOWNS, towns);
            intent.putExtra(KEY_VILLAGE, village);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_base_point);
        mBaseId = getIntent().getStringExtra(KEY_BASE_ID);
        // Binding must come before getAddressStr below, because that method writes to
        // mTextViewAddress.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // A missing or empty string becomes 0, which bMapInit treats as no position; a non-numeric
        // string makes Double.parseDouble throw.
        String longitude = getIntent().getStringExtra(KEY_LONGITUDE);
        /** 经度 */
        this.mLongitude = ObjectUtils.isNotEmpty(longitude) ? Double.parseDouble(longitude) : 0;
        String latitude = getIntent().getStringExtra(KEY_LATITUDE);
        /** 纬度 */
        this.mLatitude = ObjectUtils.isNotEmpty(latitude) ? Double.parseDouble(latitude) : 0;

        /** 省份*/
        this.mProvince = (AreaData) getIntent().getSerializableExtra(KEY_PROVINCE);
        /** 城市*/
        this.mCity = (AreaData) getIntent().getSerializableExtra(KEY_CITY);
        /** 区县*/
        this.mCounty = (AreaData) getIntent().getSerializableExtra(KEY_COUNTY);
        /** 乡镇*/
        this.mTowns = (AreaData) getIntent().getSerializableExtra(KEY_TOWNS);
        /** 村庄*/
        this.mVillage = (AreaData) getIntent().getSerializableExtra(KEY_VILLAGE);

        getAddressStr();

        bMapInit();
        initGeoCoder();
    }

    /**
     * 百度地图初始化
     */
    private void bMapInit() {
        mMapView = findViewById(R.id.mapview);
        if (mMapView == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();

        // Zero on either axis counts as unset: longitude "116.4" with an empty latitude gives
        // latitude 0, so the last located position is used instead.
        if (this.mLongitude != 0 && this.mLatitude != 0) {
            this.mCenter = new LatLng(mLatitude, mLongitude);
        } else {
            BDLocation lastLocation = ResApplication.mLastLocation;
            if (ObjectUtils.isNotEmpty(lastLocation) && lastLocation.getLongitude() != 0 && lastLocation.getLatitude() != 0) {
                this.mCenter = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }

        // With no position the method stops here, so no zoom, drag listener or marker is set up
        // and drags never trigger reverse geocoding.
        if (ObjectUtils.isEmpty(this.mCenter)) {
            return;
        }

        // 改变地图显示中心点以及放大倍数
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(this.mCenter, 20);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // 地图状态改变监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // 地图状态变化时
                LatLng ll = mapStatus.target;
                // The marker is pinned to a screen position, so dragging moves the map beneath it
                // and mCenter follows the new map target.
                if (!isLatlngEqual(mCenter, ll)) {
                    mCenter = ll;
                }
                Log.e(TAG, "onMapStatusChange: " + mCenter.longitude + "," + mCenter.latitude);
            }

            // Querying only when movement ends gives one lookup per drag rather than one per
            // intermediate change.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 地图状态变化结束
                // 反地理编码查询
                search(mCenter);
            }
        });

        /**
         * 地图加载回调接口
         */
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            // The marker waits for the map to load because its screen position comes from the map
            // projection, and createCenterMarker returns early while that is null.
            @Override
            public void onMapLoaded() {
                // 标记中心点
                createCenterMarker();
            }
        });
    }

    /**
     * 创建中心点marker
     */
    private void createCenterMarker() {
        Projection projection = mBaiduMap.getProjection();
        if (projection == null) {
            return;
        }
        // The marker is fixed at mCenter's current screen pixel, so it stays there while the map
        // pans under it instead of moving with the map.
        Point centerPoint = projection.toScreenLocation(this.mCenter);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_position_32);
        if (bitmapDescriptor == null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(this.mCenter)
                .icon(bitmapDescriptor)
                .flat(false)
                .fixedScreenPosition(centerPoint);
        mBaiduMap.addOverlay(markerOptions);
        // The descriptor is released right after the overlay is added, and each call to this
        // method builds a new one from the drawable.
        bitmapDescriptor.recycle();
    }

    private void initGeoCoder() {
        // 初始化查询接口
        geoCoder = GeoCoder.newInstance();
        // 设置地理坐标反置搜索事件监听者
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Failed or null results are ignored, which leaves the current area levels
                // unchanged.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // A village can come from the intent, from an AreaItemClickEvent2 or from an
                    // earlier lookup here, so once a lookup has returned a village, later drags no
                    // longer change the area.
                    if (mVillage != null && ObjectUtils.isNotEmpty(mVillage.getId())) {
                        // 已选择村/社区时不再覆盖
                        return;
                    }
                    // 获取反地理编码结果
                    ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
                    // 请求行政区划地名查询对应数据
                    String token = SPUtils.getString("token", "");
                    // The reverse geocode's province, city, district and street names are sent to
                    // the server to resolve the matching division records; the last argument is
                    // passed as null.
                    RetrofitConfig.getRetrofit().create(NetApi.class).getAdministrativeDivisionListByName(UrlConfig.getAdministrativeDivisionListByNameUrl,
                            token, addressComponent.province, addressComponent.city, addressComponent.district,
                            addressComponent.street, null).enqueue(new Callback<AdministrativeDivisionResult>() {
                        @Override
                        public void onResponse(Call<AdministrativeDivisionResult> call, Response<AdministrativeDivisionResult> response) {
                            AdministrativeDivisionResult resp = response.body();
                            // Only code 1 counts as success; any other code, an empty body or a
                            // network failure (onFailure does nothing) keeps the previous levels.
                            if (resp != null && resp.getCode() != null && resp.getCode() == 1) {
                                // 获取行政区划地名成功
                                // 省/直辖市 实体类
                                if (resp.getResult().getProvince() != null && ObjectUtils.isNotEmpty(resp.getResult().getProvince().getId())) {
                                    mProvince = resp.getResult().getProvince();
                                } else {
                                    mProvince = new AreaData();
                                }
                                // 市级 实体类
                                if (resp.getResult().getCity() != null && ObjectUtils.isNotEmpty(resp.getResult().getCity().getId())) {
                                    mCity = resp.getResult().getCity();
                                } else {
                                    mCity = new AreaData();
                                }
                                // 区县 实体类
                                if (resp.getResult().getCounty() != null && ObjectUtils.isNotEmpty(resp.getResult().getCounty().getId())) {
                                    mCounty = resp.getResult().getCounty();
                                } else {
                                    mCounty = new AreaData();
                                }
                                // 乡镇/街道
                                if (resp.getResult().getTowns() != null && ObjectUtils.isNotEmpty(resp.getResult().getTowns().getId())) {
                                    mTowns = resp.getResult().getTowns();
                                } else {
                                    mTowns = new AreaData();
                                }
                                // 村/社区
                                if (resp.getResult().getVillage() != null && ObjectUtils.isNotEmpty(resp.getResult().getVillage().getId())) {
                                    mVillage = resp.getResult().getVillage();
                                } else {
                                    mVillage = new AreaData();
                                }
                                getAddressStr();
                            }
                        }

                        @Override
                        public void onFailure(Call<AdministrativeDivisionResult> call, Throwable t) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 获取两个点信息是否相同
     */
    private boolean isLatlngEqual(LatLng pointA, LatLng pointB) {
        // Exact double comparison, so any difference, however small, counts as a move.
        if (pointA.latitude == pointB.latitude && pointA.longitude == pointB.longitude) {
            return true;
        }
        return false;
    }

    /**
     * 查询详细地址信息
     */
    private void search(LatLng latLng) {
        // The result comes back asynchronously in the listener set up in initGeoCoder.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng); // 地址的坐标位置
        option.pageNum(0); // 分页编号
        option.pageSize(100); // 搜索返回的结果数量

        geoCoder.reverseGeoCode(option);
    }

    @OnClick(R.id.id_image_myLocation)
    public void onMyLocationClick() {
        // Recenters on the last location held by ResApplication, using the same rule as bMapInit
        // that zero means unset.
        BDLocation lastLocation = ResApplication.mLastLocation;
        if (ObjectUtils.isNotEmpty(lastLocation) && lastLocation.getLongitude() != 0 && lastLocation.getLatitude() != 0) {
            this.mCenter = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

            // Clearing removes the previous marker so taps do not pile up markers, and a new one
            // is then pinned for the new center.
            mBaiduMap.clear(); // 清空地图覆盖物
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(this.mCenter));

            // 标记中心点
            createCenterMarker();
        } else {
            ToastUtils.showShort("暂时无法获取到您当前的定位信息");
        }
    }

    @OnClick(R.id.id_address)
    public void onAddressClick() {
        String tag = AddressFragment.class.getName();
        // Any earlier AddressFragment under the same tag is removed first so only one instance is
        // shown, and the new one starts from the current levels.
        Fragment addressFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (addressFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(addressFragment);
            // 立即执行移除操作
            // The removal is executed at once instead of being queued, so the old fragment is gone
            // before show() adds a new one under the same tag.
            transaction.commitNowAllowingStateLoss();
        }
        new AddressFragment(mProvince, mCity, mCounty, mTowns, mVillage).show(getSupportFragmentManager(), tag);
    }

    @OnClick(R.id.id_button_cancel)
    public void cancelClick() {
        finish();
    }

    @OnClick(R.id.id_button_confirm)
    public void confirmClick() {
        String msg;

        // Checks run in order and the first gap wins: with province and city codes set but an
        // empty county code, the county message is shown and nothing is sent.
        if (ObjectUtils.isEmpty(mProvince) || ObjectUtils.isEmpty(mProvince.getCode())) {
            msg = "请选择省份";
        } else if (ObjectUtils.isEmpty(mCity) || ObjectUtils.isEmpty(mCity.getCode())) {
            msg = "请选择城市";
        } else if (ObjectUtils.isEmpty(mCounty) || ObjectUtils.isEmpty(mCounty.getCode())) {
            msg = "请选择区县";
        } else if (ObjectUtils.isEmpty(mTowns) || ObjectUtils.isEmpty(mTowns.getCode())) {
            msg = "请选择乡镇/街道";
        } else if (ObjectUtils.isEmpty(mVillage) || ObjectUtils.isEmpty(mVillage.getCode())) {
            msg = "请选择村/社区";
        } else if (ObjectUtils.isEmpty(mCenter) || ObjectUtils.isEmpty(mCenter.latitude) || ObjectUtils.isEmpty(mCenter.longitude)) {
            msg = "未获取到正确点位信息。";
        } else {
            // 请求更新
            updateBasePointInfo();
            return;
        }
        ToastUtils.showShort(msg);
    }

    private void updateBasePointInfo() {
        // The progress indicator is stopped on every outcome, both in onResponse and in onFailure.
        startLoadingProgress();
        String token = SPUtils.getString("token", "");
        // Sends the ids of the five levels, not the codes that confirmClick checked, plus mCenter
        // as strings; for example, longitude 116.4 becomes "116.4".
        RetrofitConfig.getRetrofit().create(NetApi.class).updateBasePointInfo(UrlConfig.updateBasePointInfoUrl, token,
                mBaseId, mProvince.getId(), mCity.getId(), mCounty.getId(), mTowns.getId(),
                mVillage.getId(), String.valueOf(mCenter.longitude), String.valueOf(mCenter.latitude))
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        stopLoadingProgress();
                        BaseResult body = response.body();
                        // Only code 1 closes the page; any other code or an empty body keeps it
                        // open with a network error toast so the user can try again.
                        if (body != null && body.getCode() != null && body.getCode() == 1) {
                            finish(); // 关闭当前页面
                        } else {
                            ToastUtils.showShort(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils.showShort(getString(R.string.error_network));
                    }
                });
    }

    /**
     * Joins the non-empty level names with '-': names "A" and "B" with nothing else give "A-B-",
     * and cutting the last character leaves "A-B"; with no names the text is set empty.
     */
    public void getAddressStr() {
        String address = "";
        if (ObjectUtils.isNotEmpty(mProvince) && ObjectUtils.isNotEmpty(mProvince.getName())) {
            address += mProvince.getName() + "-";
        }
        if (ObjectUtils.isNotEmpty(mCity) && ObjectUtils.isNotEmpty(mCity.getName())) {
            address += mCity.getName() + "-";
        }
        if (ObjectUtils.isNotEmpty(mCounty) && ObjectUtils.isNotEmpty(mCounty.getName())) {
            address += mCounty.getName() + "-";
        }
        if (ObjectUtils.isNotEmpty(mTowns) && ObjectUtils.isNotEmpty(mTowns.getName())) {
            address += mTowns.getName() + "-";
        }
        if (ObjectUtils.isNotEmpty(mVillage) && ObjectUtils.isNotEmpty(mVillage.getName())) {
            address += mVillage.getName() + "-";
        }
        if (ObjectUtils.isNotEmpty(address)) {
            address = address.substring(0, address.length() - 1);
        }
        mTextViewAddress.setText(address);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so an AreaItemClickEvent2 posted while the
        // activity is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaItemClickEvent2(AreaItemClickEvent2 event) {
        // All five levels are replaced with whatever the event holds, null included, and
        // getAddressStr skips the empty ones.
        this.mProvince = event.getProvince();
        this.mCity = event.getCity();
        this.mCounty = event.getCounty();
        this.mTowns = event.getTowns();
        this.mVillage = event.getVillage();
        getAddressStr();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView lifecycle calls are forwarded only when the view was found in bMapInit, and the
        // geocoder created in onCreate is destroyed along with the activity.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
}
