/*
 * Read-only record of one finished stage measurement; all seven fields are Strings, filled only by
 * deserialisation since there are no setters.
 */
package com.example.fangai.bean.data;

/**
 * One stage-measurement record; status is "死亡" for a dead calf.
 */
public class NodeCollectionTaskListDoneData {
    private String id;
    private String serialNumber;
    private String enterpriseName;
    /**
     * birthday is text, so getting a Date needs DateUtil.parseDate with a matching pattern, which
     * gives null when the text does not match.
     */
    private String birthday;
    private String tel;
    private String icon;
    private String status;

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getTel() {
        return tel;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }
}
