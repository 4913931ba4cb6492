/*
 * Pairs a list position with a task status string in one mutable holder.
 */
package com.example.fangai.bean.event;

public class NodeCollectionTaskToDoItemClickEvent {
    /**
     * A boxed Integer, so it can be null, and unboxing a null position into an int throws
     * NullPointerException.
     */
    private Integer position;
    private String taskStatus;

    public NodeCollectionTaskToDoItemClickEvent(Integer position, String taskStatus) {
        this.position = position;
        this.taskStatus = taskStatus;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
