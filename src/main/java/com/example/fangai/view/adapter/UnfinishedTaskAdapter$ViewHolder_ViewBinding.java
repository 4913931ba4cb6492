/*
 * Binds the title and number text views, the two side spacers, the bottom border and the number's
 * background container of an unfinished-task cell to UnfinishedTaskAdapter.ViewHolder. unbind
 * nulls every one of these fields again.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class UnfinishedTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnfinishedTaskAdapter.ViewHolder target;

  public UnfinishedTaskAdapter$ViewHolder_ViewBinding(UnfinishedTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, with the field named
    // in the message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.id_textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.id_textview_number, "field 'mTextViewNumber'", TextView.class);
    target.mViewLeftView = Utils.findRequiredView(source, R.id.id_view_leftView, "field 'mViewLeftView'");
    target.mViewRightView = Utils.findRequiredView(source, R.id.id_view_rightView, "field 'mViewRightView'");
    target.mViewBorder = Utils.findRequiredView(source, R.id.id_view_border, "field 'mViewBorder'");
    // The background container is bound as a plain View because only its background resource is
    // set.
    target.mLinearlayoutNumberBackground = Utils.findRequiredView(source, R.id.id_linearlayout_number_background, "field 'mLinearlayoutNumberBackground'");
  }

  @Override
  public void unbind() {
    UnfinishedTaskAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewNumber = null;
    target.mViewLeftView = null;
    target.mViewRightView = null;
    target.mViewBorder = null;
    target.mLinearlayoutNumberBackground = null;
  }
}
