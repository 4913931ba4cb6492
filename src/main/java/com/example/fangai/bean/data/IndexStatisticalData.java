/*
 * Holds one index statistics tile as built by StatisticalConfig.generateList: an icon resource id,
 * a title, a count kept as text and the data code that identifies the tile. The constructor sets
 * all four at once. setNumber replaces the count later, for example turning "0" into "12".
 */
package com.example.fangai.bean.data;

public class IndexStatisticalData {
    private int icon;
    private String title;
    private String number;
    private String dataCode;

    public IndexStatisticalData(int icon, String title, String number, String dataCode) {
        this.icon = icon;
        this.title = title;
        this.number = number;
        this.dataCode = dataCode;
    }

    public String getDataCode() {
        return dataCode;
    }

    public int getIcon() {
        return icon;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
