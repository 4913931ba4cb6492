package com.example.fangai.bean.event;

/**
 * A row of the list was tapped.
 */
public class NodeCollectionTaskItemClickEvent {
    private int position;

    public NodeCollectionTaskItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
