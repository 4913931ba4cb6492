/*
 * Extends BaseResult with one LastUbAuditRecordData payload, whose type comes from the activity
 * package rather than bean.data.
 */
package com.example.fangai.bean.result;

import com.example.fangai.activity.LastUbAuditRecordData;

public class LastUbAuditRecordResult extends BaseResult {
    private LastUbAuditRecordData result;

    public LastUbAuditRecordData getResult() {
        return result;
    }

    public void setResult(LastUbAuditRecordData result) {
        this.result = result;
    }
}
