/*
 * Holds one unfinished-task entry as built by UnfinishedTaskDataConfig.generateList: a title, a
 * count kept as text, a task-type code and a data-type code. Unlike IndexStatisticalData it has no
 * icon. code and dataCode come from two different constant sets, so they must not be swapped.
 */
package com.example.fangai.bean.data;

public class IndexUnfinishedTaskData {
    private String title;
    private String number;
    private String code;
    private String dataCode;

    public IndexUnfinishedTaskData(String title, String number, String code, String dataCode) {
        this.title = title;
        this.number = number;
        this.code = code;
        this.dataCode = dataCode;
    }

    public String getCode() {
        return code;
    }

    public String getDataCode() {
        return dataCode;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
