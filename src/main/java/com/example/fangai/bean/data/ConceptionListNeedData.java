/*
 * Holds one row of the pending list: the id, ear tag, owner phone, enterprise and icon, plus an
 * estrus record time and a task status. No status values are defined here, so taskStatus means
 * whatever its source put in it. The class differs from ConceptionListDoneData only in carrying
 * estrusRecordTime and taskStatus in place of conceptionTime.
 */
package com.example.fangai.bean.data;

/**
 * 待处理列表信息
 */
public class ConceptionListNeedData {
    private String id;
    private String serialNumber;           //牛耳号
    private String enterpriseName;
    private String estrusRecordTime;       //发情记录时间
    private String taskStatus;             //状态
    private String icon;
    private String tel;//牛主人电话

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEstrusRecordTime() {
        return estrusRecordTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTel() {
        return tel;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEstrusRecordTime(String estrusRecordTime) {
        this.estrusRecordTime = estrusRecordTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
