/*
 * Finds the icon, title, type and submit-time views in a standard-study row and assigns them to
 * the holder's fields. unbind nulls them all so the holder no longer keeps the row's views, and a
 * second unbind throws.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class StandardStudyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StandardStudyAdapter.MyViewHolder target;

  public StandardStudyAdapter$MyViewHolder_ViewBinding(StandardStudyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the row layout
    // must contain all four ids.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.id_imageview_icon, "field 'mImageView'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.id_textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.id_textview_type, "field 'mTextViewType'", TextView.class);
    target.mTextViewSubmitTime = Utils.findRequiredViewAsType(source, R.id.id_textview_submitTime, "field 'mTextViewSubmitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StandardStudyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextViewTitle = null;
    target.mTextViewType = null;
    target.mTextViewSubmitTime = null;
  }
}
