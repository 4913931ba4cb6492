/*
 * Holds one row of a pending examination task list: record id, cow serial number and cattleId,
 * conception time, phone, image, enterprise name and task status. Every field is a string stored
 * and returned as is, with null for anything never set. It matches NodeCollectionTaskListNeedData
 * field for field, except that conceptionTime takes the place of midwiferyDate.
 */
package com.example.fangai.bean.data;

public class PregnancyExaminationListNeedData
{
    //id
    private String id;
    //牛的编号
    private String serialNumber;
    //cattleId
    private String cattleId;
    //受精时间
    private String conceptionTime;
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

    public String getConceptionTime()
    {
        return conceptionTime;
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

    public void setConceptionTime(String conceptionTime)
    {
        this.conceptionTime = conceptionTime;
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

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    /**
     * The value is stored without a check. The timed-out status text is declared as
     * NodeCollectionTaskListNeedData.TASK_STATUS_TIMEOUT, not in this class.
     */
    public void setTaskStatus(String taskStatus)
    {
        this.taskStatus = taskStatus;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }
}
