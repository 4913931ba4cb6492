/*
 * Extends BaseResult with one CattleData object, unlike CattleResult, which holds a list of them.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.CattleData;

public class CattleDataResult extends BaseResult {
    private CattleData result;

    public CattleData getResult() {
        return result;
    }

    public void setResult(CattleData result) {
        this.result = result;
    }
}
