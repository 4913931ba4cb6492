package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class PregnancyExaminationToDoItemClickEvent {
    private int position;

    public PregnancyExaminationToDoItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
