/*
 * Read-only pair of an organisation's id and enterpriseName, filled by deserialisation since it
 * has no setters.
 */
package com.example.fangai.bean.data;

/**
 * One record organisation.
 */
public class RecordOrgData {
    private String id;
    private String enterpriseName;

    public String getId() {
        return id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
