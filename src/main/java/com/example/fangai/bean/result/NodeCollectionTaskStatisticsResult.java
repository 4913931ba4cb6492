/*
 * Extends BaseResult with one NodeCollectionTaskStatisticsData object, not a list, and that object
 * stays null until setResult is called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.NodeCollectionTaskStatisticsData;

public class NodeCollectionTaskStatisticsResult extends BaseResult {
    private NodeCollectionTaskStatisticsData result;

    public NodeCollectionTaskStatisticsData getResult() {
        return result;
    }

    public void setResult(NodeCollectionTaskStatisticsData result) {
        this.result = result;
    }
}
