/*
 * Extends BaseResult with one MidwiferyCheckRecordDuplicateData object; getResult returns it
 * unchanged, or null when nothing has been set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.MidwiferyCheckRecordDuplicateData;

public class MidwiferyCheckRecordDuplicateResult extends BaseResult {
    private MidwiferyCheckRecordDuplicateData result;

    public MidwiferyCheckRecordDuplicateData getResult() {
        return result;
    }

    public void setResult(MidwiferyCheckRecordDuplicateData result) {
        this.result = result;
    }
}
