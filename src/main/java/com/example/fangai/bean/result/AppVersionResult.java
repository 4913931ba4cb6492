/*
 * Extends BaseResult with a single AppVersionData payload, which getResult returns as stored and
 * which is null until set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.AppVersionData;

public class AppVersionResult extends BaseResult {
    private AppVersionData result;

    public AppVersionData getResult() {
        return result;
    }

    public void setResult(AppVersionData result) {
        this.result = result;
    }
}
