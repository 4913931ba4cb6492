/*
 * Extends BaseListResult with a list of MidwiferyListDoneData, kept by reference, so changes to
 * the caller's list show through getResult.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.MidwiferyListDoneData;

import java.util.List;

public class MidwiferyListDoneResult extends BaseListResult {
    private List<MidwiferyListDoneData> result;

    public List<MidwiferyListDoneData> getResult() {
        return result;
    }

    public void setResult(List<MidwiferyListDoneData> result) {
        this.result = result;
    }
}
