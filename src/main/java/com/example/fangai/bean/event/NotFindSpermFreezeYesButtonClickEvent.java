/*
 * Holds three strings (cattle registration number, serial number and collection date box) and,
 * unlike FindSpermFreezeYesButtonClickEvent, has no frozenSpermId field.
 */
package com.example.fangai.bean.event;

public class NotFindSpermFreezeYesButtonClickEvent {
    private String cattleRegistNum;
    private String fsSerialNumber;
    private String frozenSpermCollectionDateBox;

    /**
     * The order here is cattleRegistNum, fsSerialNumber, then the date box, which differs from the
     * order in FindSpermFreezeYesButtonClickEvent's constructor; all are Strings, so mixing up the
     * two orders still compiles.
     */
    public NotFindSpermFreezeYesButtonClickEvent(String cattleRegistNum, String fsSerialNumber, String frozenSpermCollectionDateBox) {
        this.cattleRegistNum = cattleRegistNum;
        this.fsSerialNumber = fsSerialNumber;
        this.frozenSpermCollectionDateBox = frozenSpermCollectionDateBox;
    }

    public String getCattleRegistNum() {
        return cattleRegistNum;
    }

    public String getFrozenSpermCollectionDateBox() {
        return frozenSpermCollectionDateBox;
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

    public void setFsSerialNumber(String fsSerialNumber) {
        this.fsSerialNumber = fsSerialNumber;
    }
}
