package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class CattleBaseItemClickEvent {
    private int position;

    public CattleBaseItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
