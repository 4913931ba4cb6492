/*
 * Wires a BreedingToDoAdapter row holder to the six views of its inflated row, including the
 * timeout container. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the holder. unbind sets the same fields and the stored target to null. A
 * missing id or a wrong view type makes the ButterKnife lookup throw, with the field named in the
 * message.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class BreedingToDoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which makes a second unbind throw.
   */
  private BreedingToDoAdapter.MyViewHolder target;

  public BreedingToDoAdapter$MyViewHolder_ViewBinding(BreedingToDoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageViewIcon'"), R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'"), R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewEstrusRecordTime = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_estrusRecordTime, "field 'mTextViewEstrusRecordTime'"), R.id.id_textview_estrusRecordTime, "field 'mTextViewEstrusRecordTime'", TextView.class);
    // The timeout row is bound as a LinearLayout, so the layout's view with this id must be one or
    // the cast fails.
    target.mLinearLayoutTimeout = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'"), R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'", LinearLayout.class);
    target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  @Override
  public void unbind() {
    BreedingToDoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewEnterpriseName = null;
    target.mTextViewSerialNumber = null;
    target.mTextViewEstrusRecordTime = null;
    target.mLinearLayoutTimeout = null;
    target.mTextViewTel = null;
  }
}
