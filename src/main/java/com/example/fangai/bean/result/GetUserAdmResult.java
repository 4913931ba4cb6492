/*
 * Extends BaseResult with one UserAdm payload, which is null until setResult is called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.UserAdm;

public class GetUserAdmResult extends BaseResult {
    private UserAdm result;

    public UserAdm getResult() {
        return result;
    }

    public void setResult(UserAdm result) {
        this.result = result;
    }
}
