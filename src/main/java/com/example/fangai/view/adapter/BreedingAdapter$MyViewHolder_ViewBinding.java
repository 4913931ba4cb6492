/*
 * Wires a BreedingAdapter row holder to the views of its inflated row. The constructor finds each
 * required view by id in the source view, casts it to the field's type and stores it on the
 * holder. unbind later sets those same fields and the stored target to null. A missing id or a
 * view of the wrong type makes the ButterKnife lookup throw, with the field named in the message.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class BreedingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private BreedingAdapter.MyViewHolder target;

  public BreedingAdapter$MyViewHolder_ViewBinding(BreedingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageViewIcon'"), R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'"), R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewConceptionTime = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_conceptionTime, "field 'mTextViewConceptionTime'"), R.id.id_textview_conceptionTime, "field 'mTextViewConceptionTime'", TextView.class);
    target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  @Override
  public void unbind() {
    BreedingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewEnterpriseName = null;
    target.mTextViewSerialNumber = null;
    target.mTextViewConceptionTime = null;
    target.mTextViewTel = null;
  }
}
