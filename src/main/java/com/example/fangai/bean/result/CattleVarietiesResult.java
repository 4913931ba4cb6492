/*
 * Extends BaseResult with one CattleVarietiesData object as its payload, which is null until
 * setResult is called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.CattleVarietiesData;

public class CattleVarietiesResult extends BaseResult {
    private CattleVarietiesData result;

    public CattleVarietiesData getResult() {
        return result;
    }

    public void setResult(CattleVarietiesData result) {
        this.result = result;
    }
}
