/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): instead of a device fix, start()
 * reports the location in the system property fangai.location ("latitude,longitude,city",
 * default "30.5928,114.3055,武汉市") to the listeners on the main thread, once when it starts;
 * start() on a started client does nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient";
    private static final String PROPERTY_LOCATION = "fangai.location";
    private static final String DEFAULT_LOCATION = "30.5928,114.3055,武汉市";

    private final Handler mHandler;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private static BDLocation readLocation() {
        String value = System.getProperty(PROPERTY_LOCATION, DEFAULT_LOCATION);
        // A value without two numbers ahead of its first two commas, such as "30.5", falls back to
        // the default with a logged warning; because split stops at three parts, the city keeps
        // any later commas, so "1,2,A,B" gives city "A,B".
        BDLocation location = parse(value);
        if (location == null) {
            Log.w(TAG, "bad " + PROPERTY_LOCATION + " \"" + value + "\", using " + DEFAULT_LOCATION);
            location = parse(DEFAULT_LOCATION);
        }
        return location;
    }

    private static BDLocation parse(String value) {
        String[] parts = value.split(",", 3);
        if (parts.length < 2) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        location.setCity(parts.length > 2 ? parts[2].trim() : null);
        return location;
    }
}
