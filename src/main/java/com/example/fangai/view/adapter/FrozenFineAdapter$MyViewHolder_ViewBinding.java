/*
 * Wires the serial-number text and the background image of a FrozenFineAdapter row holder to the
 * row layout, and nulls both on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class, which holds the target only until unbind.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class FrozenFineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FrozenFineAdapter.MyViewHolder target;

  public FrozenFineAdapter$MyViewHolder_ViewBinding(FrozenFineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewSerialNumber = Utils.findRequiredViewAsType(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    // The lookup checks that the view is an ImageView; any other view class under this id throws
    // when the holder is created.
    target.mImageViewFrozenBg = Utils.findRequiredViewAsType(source, R.id.id_image_frozen_bg, "field 'mImageViewFrozenBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FrozenFineAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail on the null check above.
    this.target = null;

    target.mTextViewSerialNumber = null;
    target.mImageViewFrozenBg = null;
  }
}
