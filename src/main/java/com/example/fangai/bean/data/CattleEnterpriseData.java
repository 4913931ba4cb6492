/*
 * Carries one enterprise's id, name, address, contact phone and base count, all as strings passed
 * through unchanged. baseNum is text rather than a number, so any arithmetic or sorting on it must
 * parse it first. Any unset field is returned as null.
 */
package com.example.fangai.bean.data;

public class CattleEnterpriseData {
    private String enterpriseId;

    private String enterpriseName;//企业名称

    private String area;//地址

    private String baseNum;//牛场数量

    private String tel;

    public String getArea() {
        return area;
    }

    public String getBaseNum() {
        return baseNum;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getTel() {
        return tel;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBaseNum(String baseNum) {
        this.baseNum = baseNum;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
