/*
 * Extends BaseListResult with a list of PregnancyExaminationListNeedData, stored by reference and
 * null until set, so iterating it before setResult throws NullPointerException.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.PregnancyExaminationListNeedData;

import java.util.List;

public class PregnancyExaminationListNeedResult extends BaseListResult {
    private List<PregnancyExaminationListNeedData> result;

    public List<PregnancyExaminationListNeedData> getResult() {
        return result;
    }

    public void setResult(List<PregnancyExaminationListNeedData> result) {
        this.result = result;
    }
}
