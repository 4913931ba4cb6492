/*
 * Extends BaseResult with one ModifyData payload, which getResult returns exactly as stored.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.ModifyData;

public class ModifyResult extends BaseResult {
    private ModifyData result;

    public ModifyData getResult() {
        return result;
    }

    public void setResult(ModifyData result) {
        this.result = result;
    }
}
