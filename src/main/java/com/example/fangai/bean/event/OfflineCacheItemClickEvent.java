package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class OfflineCacheItemClickEvent {
    private int position;

    public OfflineCacheItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
