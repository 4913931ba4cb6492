package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class MidwiferyItemClickEvent {
    private int position;

    public MidwiferyItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
