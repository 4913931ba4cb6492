/*
 * Holds one row of a completed examination list: record id, cow serial number, measurement date,
 * phone, image and enterprise name. All six fields are strings that the getters and setters pass
 * through unchanged. recordTime therefore keeps whatever date format it is given, and unset fields
 * read as null. Unlike PregnancyExaminationListNeedData, it has no cattleId, conceptionTime or
 * taskStatus.
 */
package com.example.fangai.bean.data;

public class PregnancyExaminationListDoneData
{
    //id
    private String id;
    //牛的编号
    private String serialNumber;
    //测定日期
    private String recordTime;
    //电话号码
    private String tel;
    //形象照
    private String icon;
    //所属企业
    private String enterpriseName;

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

    public String getRecordTime()
    {
        return recordTime;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public String getTel()
    {
        return tel;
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

    public void setRecordTime(String recordTime)
    {
        this.recordTime = recordTime;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }
}
