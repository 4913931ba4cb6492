/*
 * Extends BaseResult with one UserCenterData payload, which is null until setResult stores one.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.UserCenterData;

public class UserCenterResult extends BaseResult {
    private UserCenterData result;

    public UserCenterData getResult() {
        return result;
    }

    public void setResult(UserCenterData result) {
        this.result = result;
    }
}
