/*
 * Wraps one flag saying whether a record is a duplicate. As a primitive, the flag defaults to
 * false.
 */
package com.example.fangai.bean.data;

public class MidwiferyCheckRecordDuplicateData {
    public boolean recordDuplicate;

    public boolean isRecordDuplicate() {
        return recordDuplicate;
    }

    public void setRecordDuplicate(boolean recordDuplicate) {
        this.recordDuplicate = recordDuplicate;
    }
}
