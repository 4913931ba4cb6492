package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class CattleItemClickEvent {
    private int position;

    public CattleItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
