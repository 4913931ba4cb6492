/*
 * Extends BaseListResult with a list of NodeCollectionTaskListDoneData; the list is kept and
 * returned by reference, and is null until set.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.NodeCollectionTaskListDoneData;

import java.util.List;

public class NodeCollectionTaskListDoneResult extends BaseListResult {
    private List<NodeCollectionTaskListDoneData> result;

    public List<NodeCollectionTaskListDoneData> getResult() {
        return result;
    }

    public void setResult(List<NodeCollectionTaskListDoneData> result) {
        this.result = result;
    }
}
