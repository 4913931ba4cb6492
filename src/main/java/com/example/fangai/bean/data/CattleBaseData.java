/*
 * Describes one cattle base: its id, name, head count, contact phone and coordinates. It also has
 * the same five AreaData levels as AdministrativeDivisionData, kept as separate fields rather than
 * one of those objects. All values pass through unchanged, and nothing is parsed or validated.
 */
package com.example.fangai.bean.data;

public class CattleBaseData {
    private String baseId;
    private String baseName;
    /**
     * The count is kept as text, so summing or sorting by it needs parsing first. A non-numeric
     * value fails at that point, not here.
     */
    private String cattleNum;
    /**
     * Longitude and latitude are strings with no range check, so any numeric use must parse them
     * first.
     */
    private String longitude;
    private String latitude;
    private String tel;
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

    public String getBaseId() {
        return baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getCattleNum() {
        return cattleNum;
    }

    public AreaData getCity() {
        return city;
    }

    public AreaData getCounty() {
        return county;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public AreaData getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }

    public AreaData getTowns() {
        return towns;
    }

    public AreaData getVillage() {
        return village;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setCattleNum(String cattleNum) {
        this.cattleNum = cattleNum;
    }

    public void setCity(AreaData city) {
        this.city = city;
    }

    public void setCounty(AreaData county) {
        this.county = county;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(AreaData province) {
        this.province = province;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTowns(AreaData towns) {
        this.towns = towns;
    }

    public void setVillage(AreaData village) {
        this.village = village;
    }
}
