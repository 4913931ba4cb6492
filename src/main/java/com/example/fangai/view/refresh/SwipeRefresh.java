package com.example.fangai.view.refresh;

/**
 * The pull directions and the pull-down listener of {@link SwipeRefreshLayout}.
 */
public class SwipeRefresh {

    /**
     * Which pulls start a refresh: down at the top (start), up at the bottom (end), both or none.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED;

        public boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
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
