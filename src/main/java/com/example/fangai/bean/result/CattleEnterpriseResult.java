/*
 * Extends BaseListResult with a list of CattleEnterpriseData; setResult keeps the caller's list,
 * so later changes to that list show through getResult.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.CattleEnterpriseData;

import java.util.List;

public class CattleEnterpriseResult extends BaseListResult {
    private List<CattleEnterpriseData> result;

    public List<CattleEnterpriseData> getResult() {
        return result;
    }

    public void setResult(List<CattleEnterpriseData> result) {
        this.result = result;
    }
}
