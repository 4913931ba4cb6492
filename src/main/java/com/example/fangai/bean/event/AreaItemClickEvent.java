/*
 * Bundles one AreaData item with an int position in a mutable holder, both set by the constructor.
 */
package com.example.fangai.bean.event;

import com.example.fangai.bean.data.AreaData;

public class AreaItemClickEvent {
    private AreaData data;

    /**
     * A primitive int, so it defaults to 0 rather than null and cannot itself express that no
     * position was given.
     */
    private int position;

    public AreaItemClickEvent(AreaData data, int position) {

        this.data = data;

        this.position = position;
    }

    public AreaData getData() {
        return data;
    }

    public void setData(AreaData data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
