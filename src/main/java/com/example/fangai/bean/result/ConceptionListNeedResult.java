/*
 * Extends BaseListResult with a list of ConceptionListNeedData, stored and returned by reference,
 * and null until setResult runs.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.ConceptionListNeedData;

import java.util.List;

public class ConceptionListNeedResult extends BaseListResult {
    private List<ConceptionListNeedData> result;

    public List<ConceptionListNeedData> getResult() {
        return result;
    }

    public void setResult(List<ConceptionListNeedData> result) {
        this.result = result;
    }
}
