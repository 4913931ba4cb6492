/*
 * Immutable event carrying the picked row's position plus the service station's id and name.
 */
package com.example.fangai.bean.event;

/**
 * A service station was picked.
 */
public class ServiceStationItemClickEvent {
    private int position;
    private String id;
    private String name;

    /**
     * A receiver reads the station's id and name straight from the event, so it can act on the
     * choice without looking anything up in the list.
     */
    public ServiceStationItemClickEvent(int position, String id, String name) {
        this.position = position;
        this.id = id;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
