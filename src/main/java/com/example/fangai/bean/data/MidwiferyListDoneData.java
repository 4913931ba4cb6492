/*
 * Holds one row of the completed midwifery list: the id, ear tag, enterprise name, icon, owner
 * phone and record time, all plain strings. recordTime is stored as received, with no parsing or
 * formatting. The layout matches ConceptionListDoneData, except that the date field is recordTime
 * instead of conceptionTime.
 */
package com.example.fangai.bean.data;

public class MidwiferyListDoneData {
    private String id;
    private String serialNumber;           //牛耳号
    private String enterpriseName;
    private String recordTime;
    private String icon;
    private String tel;//牛主人电话

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTel() {
        return tel;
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

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
