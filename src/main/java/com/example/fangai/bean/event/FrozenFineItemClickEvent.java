package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class FrozenFineItemClickEvent {
    private int position;

    public FrozenFineItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
