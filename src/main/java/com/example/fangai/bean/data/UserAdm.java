/*
 * Holds two string lists, name and value, each stored and returned by reference through plain
 * accessors. Nothing ties their lengths together, and either list may be null.
 */
package com.example.fangai.bean.data;

import java.util.List;

public class UserAdm
{
    private List<String> name;
    private List<String> value;

    public List<String> getName()
    {
        return name;
    }

    public List<String> getValue()
    {
        return value;
    }

    public void setName(List<String> name)
    {
        this.name = name;
    }

    public void setValue(List<String> value)
    {
        this.value = value;
    }
}
