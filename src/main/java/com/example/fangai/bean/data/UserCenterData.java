/*
 * Holds a user's name, photo, last login time and two Integer type flags, each stored and returned
 * unchanged. lastLoginTime therefore keeps whatever text format it is given.
 */
package com.example.fangai.bean.data;

public class UserCenterData
{
    private String lastLoginTime;
    private String name;
    private String photo;
    /**
     * These are boxed Integer flags, so a missing value stays null and unboxing it without a check
     * throws NullPointerException. The code gives no meaning to any particular value.
     */
    private Integer typeIsBreed;
    private Integer typeIsOrg;

    public String getLastLoginTime()
    {
        return lastLoginTime;
    }

    public String getName()
    {
        return name;
    }

    public String getPhoto()
    {
        return photo;
    }

    public Integer getTypeIsBreed()
    {
        return typeIsBreed;
    }

    public Integer getTypeIsOrg()
    {
        return typeIsOrg;
    }

    public void setLastLoginTime(String lastLoginTime)
    {
        this.lastLoginTime = lastLoginTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setTypeIsBreed(Integer typeIsBreed)
    {
        this.typeIsBreed = typeIsBreed;
    }

    public void setTypeIsOrg(Integer typeIsOrg)
    {
        this.typeIsOrg = typeIsOrg;
    }
}
