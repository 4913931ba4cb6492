/*
 * Carries one nullable Integer count, djdcd, behind a plain getter and setter.
 */
package com.example.fangai.bean.data;

public class NodeCollectionTaskStatisticsData
{
    private Integer djdcd;

    public Integer getDjdcd()
    {
        return djdcd;
    }

    public void setDjdcd(Integer djdcd)
    {
        this.djdcd = djdcd;
    }
}
