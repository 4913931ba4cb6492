/*
 * Extends BaseResult with a list of AreaData; getResult hands back the stored list reference, not
 * a copy.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.AreaData;

import java.util.List;

public class AreaResult extends BaseResult {
    private List<AreaData> result;

    public List<AreaData> getResult() {
        return result;
    }

    public void setResult(List<AreaData> result) {
        this.result = result;
    }
}
