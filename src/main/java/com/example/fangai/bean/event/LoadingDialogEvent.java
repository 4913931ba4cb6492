package com.example.fangai.bean.event;

/**
 * true shows the loading dialog, false hides it.
 */
public class LoadingDialogEvent {
    private boolean flag;

    public LoadingDialogEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
