/*
 * Carries a single cattle id string, given at construction and replaceable through the setter,
 * with no check for null or empty values.
 */
package com.example.fangai.bean.event;

public class AddCattleEvent {
    private String cattleId;

    public AddCattleEvent(String cattleId) {
        this.cattleId = cattleId;
    }

    public String getCattleId() {
        return cattleId;
    }

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }
}
