/*
 * Holds five AreaData levels (province, city, county, towns and village) as one selection, each
 * readable and replaceable on its own.
 */
package com.example.fangai.bean.event;

import com.example.fangai.bean.data.AreaData;

public class AreaItemClickEvent2 {
    private AreaData province;
    private AreaData city;
    private AreaData county;
    private AreaData towns;
    private AreaData village;

    /**
     * Arguments run from the broadest level to the narrowest; all five share the type AreaData, so
     * an argument in the wrong slot compiles and is stored under the wrong level, and null is
     * accepted for any of them.
     */
    public AreaItemClickEvent2(AreaData province, AreaData city, AreaData county, AreaData towns, AreaData village) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.towns = towns;
        this.village = village;
    }

    public AreaData getCity() {
        return city;
    }

    public AreaData getCounty() {
        return county;
    }

    public AreaData getProvince() {
        return province;
    }

    public AreaData getTowns() {
        return towns;
    }

    public AreaData getVillage() {
        return village;
    }

    /**
     * Each setter changes only its own level, so setting city leaves county, towns and village
     * exactly as they were.
     */
    public void setCity(AreaData city) {
        this.city = city;
    }

    public void setCounty(AreaData county) {
        this.county = county;
    }

    public void setProvince(AreaData province) {
        this.province = province;
    }

    public void setTowns(AreaData towns) {
        this.towns = towns;
    }

    public void setVillage(AreaData village) {
        this.village = village;
    }
}
