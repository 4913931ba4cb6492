/*
 * Extends BaseResult, not BaseListResult, with one ConceptionStatisticsData object as its payload,
 * which is null until set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.ConceptionStatisticsData;

public class ConceptionStatisticsResult extends BaseResult {
    private ConceptionStatisticsData result;

    public ConceptionStatisticsData getResult() {
        return result;
    }

    public void setResult(ConceptionStatisticsData result) {
        this.result = result;
    }
}
