/*
 * Holds one row of the pending midwifery list, adding a task status and a conception time to the
 * usual id, ear tag, enterprise, icon and phone. It is the only list row here that carries
 * cattleId alongside id, so the row id and the cow's id are separate values.
 */
package com.example.fangai.bean.data;

public class MidwiferyListNeedData {
    private String id;
    private String serialNumber;           //牛耳号
    private String enterpriseName;
    private String conceptionTime;
    /**
     * No status values are defined in this class; taskStatus is passed through as given.
     */
    private String taskStatus;             //状态
    private String icon;
    private String tel;//牛主人电话
    private String cattleId;//牛id

    public String getCattleId() {
        return cattleId;
    }

    public String getConceptionTime() {
        return conceptionTime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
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

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }

    public void setConceptionTime(String conceptionTime) {
        this.conceptionTime = conceptionTime;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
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
