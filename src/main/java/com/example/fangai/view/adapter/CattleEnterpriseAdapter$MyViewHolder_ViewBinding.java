/*
 * Wires the four text views of a CattleEnterpriseAdapter row holder to the views in its row, and
 * nulls them again on unbind. The constructor is reached from ButterKnife.bind in the holder's
 * constructor and keeps the holder so unbind can clear the same fields.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class CattleEnterpriseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CattleEnterpriseAdapter.MyViewHolder target;

  public CattleEnterpriseAdapter$MyViewHolder_ViewBinding(CattleEnterpriseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or holds
    // another view class, so a layout change fails as soon as the first holder is made.
    target.mTextViewEnterpriseName = Utils.findRequiredViewAsType(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewTel = Utils.findRequiredViewAsType(source, R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
    target.mTextViewBaseNum = Utils.findRequiredViewAsType(source, R.id.id_textview_baseNum, "field 'mTextViewBaseNum'", TextView.class);
    target.mTextViewArea = Utils.findRequiredViewAsType(source, R.id.id_textview_area, "field 'mTextViewArea'", TextView.class);
  }

  @Override
  public void unbind() {
    CattleEnterpriseAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewEnterpriseName = null;
    target.mTextViewTel = null;
    target.mTextViewBaseNum = null;
    target.mTextViewArea = null;
  }
}
