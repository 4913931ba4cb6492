/*
 * Extends BaseResult with one RwtxData payload, which getResult returns exactly as stored.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.RwtxData;

public class RwtxResult extends BaseResult {

    private RwtxData result;

    public RwtxData getResult() {
        return result;
    }

    public void setResult(RwtxData result) {
        this.result = result;
    }
}
