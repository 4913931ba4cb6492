/*
 * Connects StandardStudyActivity's four annotated view fields to the views with matching ids and
 * clears them again on unbind. It uses ButterKnife helpers that throw when a required view is
 * missing or has the wrong type.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

public class StandardStudyActivity_ViewBinding implements Unbinder {
    private StandardStudyActivity target;

    public StandardStudyActivity_ViewBinding(StandardStudyActivity target) {
        // Without an explicit root view, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public StandardStudyActivity_ViewBinding(StandardStudyActivity target, View source) {
        this.target = target;

        target.mTextviewTitleText = Utils.findRequiredViewAsType(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StandardStudyActivity target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.mTextviewTitleText = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinearLayoutNoData = null;
    }
}
