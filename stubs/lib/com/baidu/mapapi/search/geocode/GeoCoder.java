/*
 * Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search): the geocoder. A point to address
 * search answers through the listener on the main thread. The address comes from the system
 * property fangai.geocode ("province,city,district,town[,street]", used for any point), or else
 * from the nearest city centre of a small table within 100 km; a point farther from all of them
 * gives RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private static final String PROPERTY_GEOCODE = "fangai.geocode";
    private static final double MAX_DISTANCE_KM = 100;
    private static final double EARTH_RADIUS_KM = 6371;

    private static final City[] CITY_CENTRES = {
            new City(39.9151, 116.4039, "北京市", "北京市", "东城区"),
            new City(31.2304, 121.4737, "上海市", "上海市", "黄浦区"),
            new City(30.5928, 114.3055, "湖北省", "武汉市", "江岸区"),
            new City(23.1291, 113.2644, "广东省", "广州市", "越秀区"),
            new City(30.6570, 104.0665, "四川省", "成都市", "青羊区"),
    };

    private static final class City {
        final double latitude;
        final double longitude;
        final String province;
        final String city;
        final String district;

        City(double latitude, double longitude, String province, String city, String district) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Starts the search; false when the geocoder is destroyed or the option has no point.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed || option == null || option.mLocation == null) {
            return false;
        }
        // The result is worked out at once on the calling thread, from the property or the table,
        // with no request sent, unlike the SDK, which asks Baidu's service over the network; only
        // the delivery to the listener waits for the main looper.
        final ReverseGeoCodeResult result = find(option.mLocation);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private static ReverseGeoCodeResult find(LatLng point) {
        String value = System.getProperty(PROPERTY_GEOCODE);
        if (value != null && !value.trim().isEmpty()) {
            String[] parts = value.split(",", -1);
            ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
            address.province = part(parts, 0);
            address.city = part(parts, 1);
            address.district = part(parts, 2);
            address.town = part(parts, 3);
            address.street = part(parts, 4);
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address);
        }
        City nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (City centre : CITY_CENTRES) {
            double km = distanceKm(point.latitude, point.longitude, centre.latitude, centre.longitude);
            if (km < nearestKm) {
                nearestKm = km;
                nearest = centre;
            }
        }
        if (nearest == null || nearestKm > MAX_DISTANCE_KM) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        // Town and street stay empty strings on this path, whereas the SDK fills them from the
        // service's answer.
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = nearest.province;
        address.city = nearest.city;
        address.district = nearest.district;
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    /** Great-circle distance (haversine). */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
