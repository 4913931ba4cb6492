package com.example.fangai.bean.data;

import d.a.a.r.c_2;
import d.a.a.r.f_2;
import d.a.a.r.i_2;
import d.d.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class RoleData
{
    /**
     * roleSign values matched by checkRole. Matching follows a_2.e on roleSign, so these strings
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
     * Can return null in two ways: when a_2.r(data) holds, and when the token branch below never
     * creates the list. Callers must null-check before passing the result to checkRole(List).
     */
    public static List<RoleData> buildList(String data)
    {
        if (a_2.r(data))
        {
            return null;
        }
        ArrayList<RoleData> list = null;
        TimeZone timeZone = d.a.a.a_2.a;
        i_2 config = i_2.g;
        if (data != null)
        {
            // parse the string as a JSON array of RoleData
            d.a.a.r.a_2 parser = new d.a.a.r.a_2(data, new f_2(data, d.a.a.a_2.f), config);
            c_2 lexer = parser.g;
            int token = lexer.F();
            // For token 8, or for token 20 with lexer.B() true, no list is built and null is
            // returned.
            if (token == 8)
            {
                lexer.Z();
            }
            else if (token != 20 || !lexer.B())
            {
                // This is the only place the list is created. It is filled first, then handed to
                // parser.u.
                list = new ArrayList<>();
                parser.B(RoleData.class, list, null);
                parser.u(list);
            }
            parser.close();
        }
        return list;
    }

    /**
     * A null data throws NullPointerException.
     */
    public static boolean checkRole(RoleData data, String target)
    {
        return a_2.e(data.getRoleSign(), target);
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
