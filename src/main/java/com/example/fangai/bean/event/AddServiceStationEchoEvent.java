/*
 * Pairs a name with a dataInfo string in one mutable holder.
 */
package com.example.fangai.bean.event;

public class AddServiceStationEchoEvent {
    private String dataInfo;
    private String name;

    /**
     * Takes name first, then dataInfo, the reverse of the field order; both are Strings, so
     * swapped arguments compile and land in the wrong fields.
     */
    public AddServiceStationEchoEvent(String name, String dataInfo) {
        this.name = name;
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public String getName() {
        return name;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
