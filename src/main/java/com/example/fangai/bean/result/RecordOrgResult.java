/*
 * Extends BaseResult with a list of RecordOrgData, which getResult returns by reference, or null
 * before setResult.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.RecordOrgData;

import java.util.List;

public class RecordOrgResult extends BaseResult {
    private List<RecordOrgData> result;

    public List<RecordOrgData> getResult() {
        return result;
    }
    public void setResult(List<RecordOrgData> result) {
        this.result = result;
    }

}
