/*
 * createTime is a String, so it needs Long.parseLong before DateUtil.formatDate, which takes a
 * long.
 */
package com.example.fangai.bean.data;

/**
 * One feedback; createTime is epoch millis.
 */
public class FeedbackListData {
    private String id;
    private String title;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
