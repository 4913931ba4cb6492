package com.example.fangai.bean.result;

/**
 * Reply envelope {code, msg}: code 1 is success, 3 an invalid token. Subclasses declare their own result
 * field, so none is declared here (Gson refuses two fields of one name).
 */
public class BaseResult {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
