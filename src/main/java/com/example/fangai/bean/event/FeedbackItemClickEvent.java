package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class FeedbackItemClickEvent {
    private int position;

    public FeedbackItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
