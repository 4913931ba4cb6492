/*
 * Extends BaseListResult rather than BaseResult, with a list of CattleBaseData that is stored and
 * returned by reference.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.CattleBaseData;

import java.util.List;

public class CattleBaseResult extends BaseListResult {
    private List<CattleBaseData> result;

    public List<CattleBaseData> getResult() {
        return result;
    }

    public void setResult(List<CattleBaseData> result) {
        this.result = result;
    }
}
