/*
 * Extends BaseResult with one PregnancyExaminationStatisticsData object as its payload, which
 * getResult returns unchanged and which is null until set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.PregnancyExaminationStatisticsData;

public class PregnancyExaminationStatisticsResult extends BaseResult {
    private PregnancyExaminationStatisticsData result;

    public PregnancyExaminationStatisticsData getResult() {
        return result;
    }

    public void setResult(PregnancyExaminationStatisticsData result) {
        this.result = result;
    }
}
