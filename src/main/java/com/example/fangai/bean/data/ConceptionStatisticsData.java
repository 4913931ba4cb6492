/*
 * Wraps a single pending-breeding count. The Integer is null until set, so unboxing it before then
 * throws.
 */
package com.example.fangai.bean.data;

public class ConceptionStatisticsData {
    /**
     * 待配种数
     */
    private Integer dpz;

    public Integer getDpz() {
        return dpz;
    }

    public void setDpz(Integer dpz) {
        this.dpz = dpz;
    }
}
