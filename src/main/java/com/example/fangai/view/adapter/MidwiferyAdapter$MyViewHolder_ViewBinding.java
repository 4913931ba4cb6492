/*
 * Wires the icon, enterprise name, serial number, record time and phone views of a
 * MidwiferyAdapter row holder to the row layout, and nulls the same five fields on unbind.
 * ButterKnife.bind in the holder's constructor reaches this constructor, and the stored target
 * lets unbind work without the view.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class MidwiferyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MidwiferyAdapter.MyViewHolder target;

  public MidwiferyAdapter$MyViewHolder_ViewBinding(MidwiferyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks that the id exists under source and has the stated class, throwing with
    // the field name otherwise, so a row layout lacking any of these five ids fails when the first
    // holder is made.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.findRequiredViewAsType(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewRecordTime = Utils.findRequiredViewAsType(source, R.id.id_textview_recordTime, "field 'mTextViewRecordTime'", TextView.class);
    target.mTextViewTel = Utils.findRequiredViewAsType(source, R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  @Override
  public void unbind() {
    MidwiferyAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewEnterpriseName = null;
    target.mTextViewSerialNumber = null;
    target.mTextViewRecordTime = null;
    target.mTextViewTel = null;
  }
}
