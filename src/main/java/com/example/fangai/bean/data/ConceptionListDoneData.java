/*
 * Holds one row of the registered-conception list: the id, ear tag, owner phone, enterprise name,
 * icon and registration date. Every field is a plain string that is never parsed, so
 * conceptionTime stays in whatever form it arrived in. It shares serialNumber, enterpriseName,
 * icon and tel with the other list rows in this package but has no common base type with them.
 */
package com.example.fangai.bean.data;

/**
 * 已报备登记列表信息
 */
public class ConceptionListDoneData {
    private String id;
    private String serialNumber;           //牛耳号
    private String enterpriseName;
    private String conceptionTime;         //登记日期
    private String icon;
    private String tel;//牛主人电话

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

    public String getTel() {
        return tel;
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

    public void setTel(String tel) {
        this.tel = tel;
    }
}
