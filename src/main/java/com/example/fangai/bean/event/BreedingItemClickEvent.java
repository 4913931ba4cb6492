package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class BreedingItemClickEvent {
    private int position;

    public BreedingItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
