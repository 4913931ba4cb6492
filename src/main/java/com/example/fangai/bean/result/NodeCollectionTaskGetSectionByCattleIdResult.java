/*
 * Extends BaseResult with one NodeCollectionTaskGetSectionByCattleIdData object as its payload;
 * getResult returns the stored reference, or null before setResult.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.NodeCollectionTaskGetSectionByCattleIdData;

public class NodeCollectionTaskGetSectionByCattleIdResult extends BaseResult {
    private NodeCollectionTaskGetSectionByCattleIdData result;

    public NodeCollectionTaskGetSectionByCattleIdData getResult() {
        return result;
    }

    public void setResult(NodeCollectionTaskGetSectionByCattleIdData result) {
        this.result = result;
    }
}
