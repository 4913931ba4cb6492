/*
 * Holds one location as five AreaData levels, from province down to village, with plain getters
 * and setters. No level is required, so each getter returns null until its setter runs. Nothing
 * checks that the levels belong to each other.
 */
package com.example.fangai.bean.data;

public class AdministrativeDivisionData {

    /**
     * 省
     */
    private AreaData province;

    /**
     * 市
     */
    private AreaData city;

    /**
     * 县
     */
    private AreaData county;

    /**
     * 镇
     */
    private AreaData towns;

    /**
     * 村
     */
    private AreaData village;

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
