package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class OfflineSubmitItemClickEvent {
    private int position;

    public OfflineSubmitItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
