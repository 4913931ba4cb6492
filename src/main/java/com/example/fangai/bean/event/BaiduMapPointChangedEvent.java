/*
 * Immutable carrier of the picked map point, read through its two getters.
 */
package com.example.fangai.bean.event;

/**
 * The point chosen on the map.
 */
public class BaiduMapPointChangedEvent {
    private double longitude;
    private double latitude;

    /**
     * Takes longitude before latitude, so callers must pass them in that order.
     */
    public BaiduMapPointChangedEvent(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
