/*
 * Extends BaseListResult with a list of CattleData; getResult returns null until a list is set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.CattleData;

import java.util.List;

public class CattleResult extends BaseListResult {
    private List<CattleData> result;

    public List<CattleData> getResult() {
        return result;
    }

    public void setResult(List<CattleData> result) {
        this.result = result;
    }
}
