/*
 * Immutable event carrying the picked row's position plus the organisation's id and name.
 */
package com.example.fangai.bean.event;

/**
 * A record organisation was picked.
 */
public class RecordOrgItemClickEvent {
    private int position;
    private String id;
    private String name;

    /**
     * A receiver gets the choice's id and name from the event itself, so it needs no access to the
     * list that produced it.
     */
    public RecordOrgItemClickEvent(int position, String id, String name) {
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
