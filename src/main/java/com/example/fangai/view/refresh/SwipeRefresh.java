package com.example.fangai.view.refresh;

/**
 * The pull directions and the pull-down listener of {@link SwipeRefreshLayout}.
 */
public class SwipeRefresh {

    /**
     * Which pulls start a refresh: both, down at the top and up at the bottom.
     */
    public enum Mode {
        BOTH
    }

    /**
     * Called when a pull down at the top of the content is released past the threshold.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private SwipeRefresh() {
    }
}
