/*
 * Represents one head of cattle in lists, with string codes for sex and an Integer offline flag.
 * The static buildBirthday turns a stored numeric birthday into date text in the yyyy-MM-dd
 * pattern. It returns an empty string when the value is empty or fails to parse.
 */
package com.example.fangai.bean.data;

import lib.common.util.CommonUtil;
import app.common.util.time.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CattleData {
    /**
     * Uses the device's default locale, and every buildBirthday call shares this one instance.
     */
    private static final DateFormat BIRTHDAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * These four values match the labels noted on calfSex. Compare them with equals.
     */
    public static final String CALF_SEX_BULL = "公牛";
    public static final String CALF_SEX_COW = "母牛";
    public static final String CALF_SEX_BULL_CALF = "公犊";
    public static final String CALF_SEX_COW_CALF = "母犊";
    /**
     * These are boxed Integers, so compare them with isOffline using equals. A null isOffline
     * equals neither.
     */
    public static final Integer IS_OFFLINE_TRUE = 1;
    public static final Integer IS_OFFLINE_FALSE = 0;
    private String id;//牛id
    private String serialNumber;           //牛耳号
    private String tel;                    //牛主人电话
    private String completeState;
    private Integer isOffline;//是否离线,0线上,1离线
    private String birthday;        //出生日期
    private String calfSex;         //类型,公牛\母牛\公犊\母犊

    private String icon;
    private String enterpriseName;

    /**
     * The string must hold a whole number. Input such as "abc" or "2020-01-01" makes
     * Long.parseLong throw; the stack trace is printed and "" is returned, the same as for empty
     * input.
     */
    public static String buildBirthday(String birthday) {
        if (CommonUtil.isNotEmpty(birthday)) {
            try {
                return DateUtil.formatDate(Long.parseLong(birthday), BIRTHDAY_FORMAT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCalfSex() {
        return calfSex;
    }

    public String getCompleteState() {
        return completeState;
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

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCalfSex(String calfSex) {
        this.calfSex = calfSex;
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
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

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
