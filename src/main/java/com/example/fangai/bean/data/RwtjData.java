/*
 * Groups four nullable Integer counts, jdcd, js, pz and rj, each with a plain getter and setter
 * and no checks. An unset count reads as null, so unboxing it into an int throws
 * NullPointerException.
 */
package com.example.fangai.bean.data;

public class RwtjData
{
    private Integer jdcd;
    private Integer js;
    private Integer pz;
    private Integer rj;

    public Integer getJdcd()
    {
        return jdcd;
    }

    public Integer getJs()
    {
        return js;
    }

    public Integer getPz()
    {
        return pz;
    }

    public Integer getRj()
    {
        return rj;
    }

    public void setJdcd(Integer jdcd)
    {
        this.jdcd = jdcd;
    }

    public void setJs(Integer js)
    {
        this.js = js;
    }

    public void setPz(Integer pz)
    {
        this.pz = pz;
    }

    public void setRj(Integer rj)
    {
        this.rj = rj;
    }
}
