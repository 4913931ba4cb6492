/*
 * Extends BaseResult with one SendMobileMsgData payload; getResult returns null until setResult is
 * called.
 */
package com.example.fangai.bean.result;

import com.example.fangai.bean.data.SendMobileMsgData;

public class SendMobileMsgResult extends BaseResult {
    private SendMobileMsgData result;

    public SendMobileMsgData getResult() {
        return result;
    }

    public void setResult(SendMobileMsgData result) {
        this.result = result;
    }
}
