/*
 * Wires the title and creation-time text views of a FeedbackAdapter row holder to the row layout,
 * and nulls them on unbind. It is reached from ButterKnife.bind in the holder's constructor and
 * keeps the holder only until unbind.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class FeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.MyViewHolder target;

  public FeedbackAdapter$MyViewHolder_ViewBinding(FeedbackAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view under it that is not a TextView, makes this throw with the field
    // name in the message.
    target.mTextViewFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.id_textview_feedbackTitle, "field 'mTextViewFeedbackTitle'", TextView.class);
    target.mTextViewFeedbackCreateTime = Utils.findRequiredViewAsType(source, R.id.id_textview_feedbackCreateTime, "field 'mTextViewFeedbackCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFeedbackTitle = null;
    target.mTextViewFeedbackCreateTime = null;
  }
}
