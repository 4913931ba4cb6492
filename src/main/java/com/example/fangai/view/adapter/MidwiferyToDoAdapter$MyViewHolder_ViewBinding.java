/*
 * Wires six views of a MidwiferyToDoAdapter row holder, including the timeout LinearLayout whose
 * visibility the adapter toggles, to the row layout and nulls them on unbind. The constructor is
 * reached from ButterKnife.bind in the holder's constructor and keeps the holder for unbind.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class MidwiferyToDoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MidwiferyToDoAdapter.MyViewHolder target;

  public MidwiferyToDoAdapter$MyViewHolder_ViewBinding(MidwiferyToDoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Any id missing under source, or holding a view of another class, throws with the field name
    // in the message, so a wrong row layout fails when the first holder is created.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.findRequiredViewAsType(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewConceptionTime = Utils.findRequiredViewAsType(source, R.id.id_textview_conceptionTime, "field 'mTextViewConceptionTime'", TextView.class);
    // The timeout container is looked up as a LinearLayout; if the layout declares it as another
    // view class this lookup throws.
    target.mLinearLayoutTimeout = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'", LinearLayout.class);
    target.mTextViewTel = Utils.findRequiredViewAsType(source, R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  @Override
  public void unbind() {
    MidwiferyToDoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails on the null check instead of
    // clearing a second time.
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewEnterpriseName = null;
    target.mTextViewSerialNumber = null;
    target.mTextViewConceptionTime = null;
    target.mLinearLayoutTimeout = null;
    target.mTextViewTel = null;
  }
}
