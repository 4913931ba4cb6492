/*
 * Carries the id of one cattle record as a String; the constructor and setter store whatever is
 * passed, null included.
 */
package com.example.fangai.bean.event;

public class CattleListChangedEvent {
    private String cattleId;

    public CattleListChangedEvent(String cattleId) {
        this.cattleId = cattleId;
    }

    public String getCattleId() {
        return cattleId;
    }

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }
}
