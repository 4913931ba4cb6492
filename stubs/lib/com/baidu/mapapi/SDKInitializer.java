/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): keeps the application context the map
 * classes load their resources with.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        sContext = appContext != null ? appContext : context;
    }

    /**
     * The context given to initialize, or null before it.
     */
    public static Context getContext() {
        return sContext;
    }
}
