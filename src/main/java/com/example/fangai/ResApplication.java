package com.example.fangai;

import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.example.fangai.bean.data.AdvertisementData;

/**
 * The application: initialises the helper and map libraries and keeps the last location fix,
 * the login state and the advertisements loaded at login.
 */
public class ResApplication extends Application {

    /**
     * The last location fix; null before the first one.
     */
    public static BDLocation mLastLocation;

    /**
     * Started by LoginActivity after login.
     */
    public static LocationClient mLocationInstance;

    public static boolean isLogin;

    private AdvertisementData advertisementData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Library manifests are not merged, so blankj's own provider does not run: the static
        // helpers (ActivityUtils, SPUtils, ...) get the app context here.
        Utils.init(this);
        // Before any MapView is inflated.
        SDKInitializer.initialize(this);

        mLocationInstance = new LocationClient(this);
        mLocationInstance.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    mLastLocation = location;
                }
            }
        });
    }

    public AdvertisementData getAdvertisementData() {
        return advertisementData;
    }

    public void setAdvertisementData(AdvertisementData advertisementData) {
        this.advertisementData = advertisementData;
    }
}
