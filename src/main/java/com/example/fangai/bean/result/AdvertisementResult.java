/*
 * Adds one AdvertisementData payload to the inherited BaseResult fields; getResult returns null
 * until it is set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.AdvertisementData;

public class AdvertisementResult extends BaseResult {
    private AdvertisementData result;

    public AdvertisementData getResult() {
        return result;
    }

    public void setResult(AdvertisementData result) {
        this.result = result;
    }
}
