/*
 * Read-only id and name of one service station, with no setters or constructor.
 */
package com.example.fangai.bean.data;

/**
 * One service station.
 */
public class ServiceStationData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
