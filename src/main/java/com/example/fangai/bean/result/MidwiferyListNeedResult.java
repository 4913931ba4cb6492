/*
 * Extends BaseListResult with a list of MidwiferyListNeedData; the field is null until setResult
 * is called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.MidwiferyListNeedData;

import java.util.List;

public class MidwiferyListNeedResult extends BaseListResult {
    private List<MidwiferyListNeedData> result;

    public List<MidwiferyListNeedData> getResult() {
        return result;
    }

    public void setResult(List<MidwiferyListNeedData> result) {
        this.result = result;
    }
}
