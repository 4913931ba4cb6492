/*
 * Describes one frozen straw record: its id, cattle registration number, collection date and straw
 * serial number, plus a selection flag. The flag starts false and is changed through setCheck, so
 * a list of these can track which items are picked. The other fields stay null until set.
 */
package com.example.fangai.bean.data;

public class FrozenFineData {
    /**
     * id Id
     */
    private String id;

    /**
     * 牛登记号
     */
    private String cattleRegistNum;

    /**
     * 采集日期
     */
    private String collectionDate;

    /**
     * 细管编号
     */
    private String serialNumber;

    /**
     * 是否选中
     */
    private boolean isCheck = false;

    public String getCattleRegistNum() {
        return cattleRegistNum;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCattleRegistNum(String cattleRegistNum) {
        this.cattleRegistNum = cattleRegistNum;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
