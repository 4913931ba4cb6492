/*
 * Extends BaseListResult with a list of ConceptionListDoneData; the list is kept by reference and
 * is null before it is set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.ConceptionListDoneData;

import java.util.List;

public class ConceptionListDoneResult extends BaseListResult {
    private List<ConceptionListDoneData> result;

    public List<ConceptionListDoneData> getResult() {
        return result;
    }

    public void setResult(List<ConceptionListDoneData> result) {
        this.result = result;
    }
}
