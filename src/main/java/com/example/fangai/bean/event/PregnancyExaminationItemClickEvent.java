package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class PregnancyExaminationItemClickEvent {
    private int position;

    public PregnancyExaminationItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
