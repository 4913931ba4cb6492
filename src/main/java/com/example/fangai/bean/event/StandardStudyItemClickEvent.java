package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class StandardStudyItemClickEvent {
    private int position;

    public StandardStudyItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
