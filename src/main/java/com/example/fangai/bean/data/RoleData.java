package com.example.fangai.bean.data;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class RoleData
{
    /**
     * roleSign values matched by checkRole. Matching follows ObjectUtils.equals on roleSign, so these strings
     * must keep their exact text.
     */
    public static final String ROLE_SIGN_USER_BREEDING_ADMIN = "UserBreeding";
    public static final String ROLE_SIGN_USER_BREEDING_ADMIN_CATTLE_REGISTER = "CattleRegisterForFG";
    private String description;
    private Long id;
    private Integer readonly;
    private String roleName;
    private String roleSign;

    /**
     * Can return null in two ways: when data is empty, and when it is the JSON text null. Callers must null-check before passing the result to checkRole(List).
     */
    public static List<RoleData> buildList(String data)
    {
        if (ObjectUtils.isEmpty(data))
        {
            return null;
        }
        // parse the string as a JSON array of RoleData; a "null" text gives null
        List<RoleData> list = JSON.parseArray(data, RoleData.class);
        return list;
    }

    /**
     * A null data throws NullPointerException.
     */
    public static boolean checkRole(RoleData data, String target)
    {
        return ObjectUtils.equals(data.getRoleSign(), target);
    }

    /**
     * Stops at the first matching role. An empty list gives false, and a null list throws
     * NullPointerException.
     */
    public static boolean checkRole(List<RoleData> dataList, String target)
    {
        for (RoleData data : dataList)
        {
            if (checkRole(data, target))
            {
                return true;
            }
        }
        return false;
    }

    public String getDescription()
    {
        return description;
    }

    public Long getId()
    {
        return id;
    }

    public Integer getReadonly()
    {
        return readonly;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getRoleSign()
    {
        return roleSign;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setReadonly(Integer readonly)
    {
        this.readonly = readonly;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setRoleSign(String roleSign)
    {
        this.roleSign = roleSign;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("RoleData{");
        sb.append("id=").append(id);
        sb.append(", roleName='").append(roleName).append('\'');
        sb.append(", roleSign='").append(roleSign).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", readonly=").append(readonly);
        sb.append('}');
        return sb.toString();
    }
}
