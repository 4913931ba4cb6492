/*
 * Connects FeedbackActivity's annotated view fields and its two click handlers to the layout. Five
 * views are looked up and cast into the activity's fields. The search and add buttons are looked
 * up only to attach debounced listeners, which call onButtonSearchClick and
 * onAddButtonFeedbackClick. unbind clears those fields, detaches both listeners, and throws if it
 * runs a second time.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewButtonSearch;

  private View viewButtonAddFeedback;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    target.mEditTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch'"), R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    // The button is not stored on the activity, since only its click method is bound. The
    // reference kept here lets unbind remove the listener.
    viewButtonSearch = Utils.findRequiredView(source, R.id.id_button_search, "method 'onButtonSearchClick'");
    viewButtonSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick();
      }
    });
    viewButtonAddFeedback = Utils.findRequiredView(source, R.id.id_button_addFeedback, "method 'onAddButtonFeedbackClick'");
    viewButtonAddFeedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target means unbind has already run; this check happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayoutNoData = null;
    target.mEditTextSearch = null;

    // Removing the listeners drops the buttons' references to the anonymous listeners, which hold
    // the activity.
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
    viewButtonAddFeedback.setOnClickListener(null);
    viewButtonAddFeedback = null;
  }
}
