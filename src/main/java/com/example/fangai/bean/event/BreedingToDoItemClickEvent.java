package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class BreedingToDoItemClickEvent {
    private int position;

    public BreedingToDoItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
