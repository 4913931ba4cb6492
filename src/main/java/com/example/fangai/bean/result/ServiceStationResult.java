/*
 * Extends BaseResult with a list of ServiceStationData; the list is held and returned by
 * reference, not copied.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.ServiceStationData;

import java.util.List;

public class ServiceStationResult extends BaseResult {
    private List<ServiceStationData> result;

    public List<ServiceStationData> getResult() {
        return result;
    }

    public void setResult(List<ServiceStationData> result) {
        this.result = result;
    }
}
