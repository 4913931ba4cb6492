/*
 * Holds one row of a pending task list for a cow: record id, cow serial number and cattleId,
 * midwifery date, phone, image, enterprise name and task status. The getters and setters store and
 * return every field as a plain string. No field is checked or converted, so dates and status text
 * keep whatever format they are given, and any field never set reads back as null.
 */
package com.example.fangai.bean.data;

public class NodeCollectionTaskListNeedData
{
    /**
     * Status text for an overdue task. It equals the example in the taskStatus comment, so any
     * equality test on getTaskStatus() must use this exact string.
     */
    public static final String TASK_STATUS_TIMEOUT = "已超时";

    //id
    private String id;
    //牛的编号
    private String serialNumber;
    //牛的cattleId
    private String cattleId;
    //接产日期
    private String midwiferyDate;
    //电话号码
    private String tel;
    //形象照
    private String icon;
    //所属企业
    private String enterpriseName;
    //任务状态（e.g. "已超时"）
    private String taskStatus;

    public String getCattleId()
    {
        return cattleId;
    }

    public String getEnterpriseName()
    {
        return enterpriseName;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getId()
    {
        return id;
    }

    public String getMidwiferyDate()
    {
        return midwiferyDate;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public String getTaskStatus()
    {
        return taskStatus;
    }

    public String getTel()
    {
        return tel;
    }

    public void setCattleId(String cattleId)
    {
        this.cattleId = cattleId;
    }

    public void setEnterpriseName(String enterpriseName)
    {
        this.enterpriseName = enterpriseName;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMidwiferyDate(String midwiferyDate)
    {
        this.midwiferyDate = midwiferyDate;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setTaskStatus(String taskStatus)
    {
        this.taskStatus = taskStatus;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }
}
