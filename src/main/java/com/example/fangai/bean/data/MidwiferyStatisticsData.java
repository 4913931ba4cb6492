/*
 * Wraps a single Integer count, which is null until set.
 */
package com.example.fangai.bean.data;

public class MidwiferyStatisticsData {
    private Integer djs;

    public Integer getDjs() {
        return djs;
    }

    public void setDjs(Integer djs) {
        this.djs = djs;
    }
}
