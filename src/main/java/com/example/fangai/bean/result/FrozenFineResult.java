/*
 * Extends BaseResult with a list of FrozenFineData; getResult returns the stored list itself, or
 * null if none was set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.FrozenFineData;

import java.util.List;

public class FrozenFineResult extends BaseResult {
    private List<FrozenFineData> result;

    public List<FrozenFineData> getResult() {
        return result;
    }

    public void setResult(List<FrozenFineData> result) {
        this.result = result;
    }
}
