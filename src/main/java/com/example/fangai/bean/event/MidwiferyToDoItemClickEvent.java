package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class MidwiferyToDoItemClickEvent {
    private int position;

    public MidwiferyToDoItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
