/*
 * Carries the token and role list returned on login. Both fields are public, so they can be read
 * or set directly as well as through the accessors.
 */
package com.example.fangai.bean.data;

import java.util.List;

public class LoginData {
    public String token;
    public List<RoleData> roles;

    public List<RoleData> getRoles() {
        return roles;
    }

    public String getToken() {
        return token;
    }

    public void setRoles(List<RoleData> roles) {
        this.roles = roles;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
