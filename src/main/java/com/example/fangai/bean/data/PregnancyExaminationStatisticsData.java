/*
 * Carries one nullable Integer count, drj, behind a plain getter and setter.
 */
package com.example.fangai.bean.data;

public class PregnancyExaminationStatisticsData
{
    private Integer drj;

    public Integer getDrj()
    {
        return drj;
    }

    public void setDrj(Integer drj)
    {
        this.drj = drj;
    }
}
