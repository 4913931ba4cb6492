/*
 * Holds one audit record's id, audit status and read flag as strings, together with the string
 * codes those status and read fields take.
 */
package com.example.fangai.activity;

public class LastUbAuditRecordData {

    /**
     * 0待审核
     * 1审核通过
     * 2审核不通过
     */
    public final static String AUDIT_STATUS_TO_AUDIT = "0";
    public final static String AUDIT_STATUS_PASS = "1";
    public final static String AUDIT_STATUS_REJECTED = "2";

    /**
     * Read-flag values use the same single-digit string form as the audit codes: "0" means unread
     * and "1" means read.
     */
    public final static String IS_READ_UNREAD = "0";
    public final static String IS_READ_READ = "1";

    private String id;//ID
    private String auditStatus;//审核状态
    private String isRead;//是否已读

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
