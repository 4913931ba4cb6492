/*
 * Extends BaseListResult with a list of PregnancyExaminationListDoneData; getResult returns that
 * exact list, or null if it was never set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.PregnancyExaminationListDoneData;

import java.util.List;

public class PregnancyExaminationListDoneResult extends BaseListResult {
    private List<PregnancyExaminationListDoneData> result;

    public List<PregnancyExaminationListDoneData> getResult() {
        return result;
    }

    public void setResult(List<PregnancyExaminationListDoneData> result) {
        this.result = result;
    }
}
