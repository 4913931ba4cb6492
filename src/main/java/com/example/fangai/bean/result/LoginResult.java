package com.example.fangai.bean.result;

import com.example.fangai.bean.data.LoginData;

/**
 * Login reply; code 4 asks the user to complete the profile.
 */
public class LoginResult extends BaseResult {
    private LoginData result;

    public LoginData getResult() {
        return result;
    }
}
