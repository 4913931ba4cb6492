/*
 * Read-only holder for one study entry; every field is a String, createTime included, and stays
 * null when the reply leaves it out.
 */
package com.example.fangai.bean.data;

/**
 * One study item.
 */
public class DistanceLearningData {
    private String url;
    private String img;
    private String title;
    private String type;
    private String createTime;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
