package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class CattleEnterpriseItemClickEvent {
    private int position;

    public CattleEnterpriseItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
