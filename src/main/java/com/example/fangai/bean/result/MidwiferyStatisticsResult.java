/*
 * Extends BaseResult with a single MidwiferyStatisticsData payload rather than a list, and the
 * payload is null until set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.MidwiferyStatisticsData;

public class MidwiferyStatisticsResult extends BaseResult {
    private MidwiferyStatisticsData result;

    public MidwiferyStatisticsData getResult() {
        return result;
    }

    public void setResult(MidwiferyStatisticsData result) {
        this.result = result;
    }
}
