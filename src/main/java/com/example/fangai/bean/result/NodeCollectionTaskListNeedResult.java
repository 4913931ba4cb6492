/*
 * Extends BaseListResult with a list of NodeCollectionTaskListNeedData; setResult stores the
 * caller's list without copying, so later edits to that list show through.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.NodeCollectionTaskListNeedData;

import java.util.List;

public class NodeCollectionTaskListNeedResult extends BaseListResult {
    private List<NodeCollectionTaskListNeedData> result;

    public List<NodeCollectionTaskListNeedData> getResult() {
        return result;
    }

    public void setResult(List<NodeCollectionTaskListNeedData> result) {
        this.result = result;
    }
}
