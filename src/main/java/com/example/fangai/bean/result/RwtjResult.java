/*
 * Extends BaseResult with one RwtjData payload, which is null until setResult is called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.RwtjData;

public class RwtjResult extends BaseResult {
    private RwtjData result;

    public RwtjData getResult() {
        return result;
    }

    public void setResult(RwtjData result) {
        this.result = result;
    }
}
