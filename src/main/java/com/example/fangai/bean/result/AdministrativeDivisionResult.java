/*
 * Adds one AdministrativeDivisionData payload to the inherited BaseResult fields; the payload is
 * null until setResult stores one.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.AdministrativeDivisionData;

public class AdministrativeDivisionResult extends BaseResult {
    private AdministrativeDivisionData result;

    public AdministrativeDivisionData getResult() {
        return result;
    }

    public void setResult(AdministrativeDivisionData result) {
        this.result = result;
    }
}
