/*
 * Gathers four strings describing a frozen sperm entry (its id, serial number, cattle registration
 * number and collection date box) in one mutable holder with getters and setters for each.
 */
package com.example.fangai.bean.event;

public class FindSpermFreezeYesButtonClickEvent {
    private String frozenSpermId;
    private String fsSerialNumber;
    private String cattleRegistNum;
    /**
     * Held as a plain String; nothing here parses it or checks its format.
     */
    private String frozenSpermCollectionDateBox;

    /**
     * Parameter order is frozenSpermId, fsSerialNumber, cattleRegistNum, then
     * frozenSpermCollectionDateBox; all four are Strings, so a swap compiles and shows up only in
     * the stored values.
     */
    public FindSpermFreezeYesButtonClickEvent(String frozenSpermId, String fsSerialNumber, String cattleRegistNum, String frozenSpermCollectionDateBox) {
        this.frozenSpermId = frozenSpermId;
        this.fsSerialNumber = fsSerialNumber;
        this.cattleRegistNum = cattleRegistNum;
        this.frozenSpermCollectionDateBox = frozenSpermCollectionDateBox;
    }

    public String getCattleRegistNum() {
        return cattleRegistNum;
    }

    public String getFrozenSpermCollectionDateBox() {
        return frozenSpermCollectionDateBox;
    }

    public String getFrozenSpermId() {
        return frozenSpermId;
    }

    public String getFsSerialNumber() {
        return fsSerialNumber;
    }

    public void setCattleRegistNum(String cattleRegistNum) {
        this.cattleRegistNum = cattleRegistNum;
    }

    public void setFrozenSpermCollectionDateBox(String frozenSpermCollectionDateBox) {
        this.frozenSpermCollectionDateBox = frozenSpermCollectionDateBox;
    }

    public void setFrozenSpermId(String frozenSpermId) {
        this.frozenSpermId = frozenSpermId;
    }

    public void setFsSerialNumber(String fsSerialNumber) {
        this.fsSerialNumber = fsSerialNumber;
    }
}
