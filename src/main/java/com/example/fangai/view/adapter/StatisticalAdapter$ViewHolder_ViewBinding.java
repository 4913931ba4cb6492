/*
 * Binds the six views of a statistics cell to a StatisticalAdapter.ViewHolder: the title, number,
 * icon, left and right spacers and bottom border. unbind releases every one of them.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class StatisticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticalAdapter.ViewHolder target;

  public StatisticalAdapter$ViewHolder_ViewBinding(StatisticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.id_textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.id_textview_number, "field 'mTextViewNumber'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    // The spacers and the border are looked up as plain Views, with no type check, because the
    // adapter only changes their visibility.
    target.mViewLeftView = Utils.findRequiredView(source, R.id.id_view_leftView, "field 'mViewLeftView'");
    target.mViewRightView = Utils.findRequiredView(source, R.id.id_view_rightView, "field 'mViewRightView'");
    target.mViewBorder = Utils.findRequiredView(source, R.id.id_view_border, "field 'mViewBorder'");
  }

  @Override
  public void unbind() {
    StatisticalAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewNumber = null;
    target.mImageViewIcon = null;
    target.mViewLeftView = null;
    target.mViewRightView = null;
    target.mViewBorder = null;
  }
}
