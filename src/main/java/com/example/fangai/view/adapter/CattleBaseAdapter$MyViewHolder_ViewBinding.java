/*
 * Wires a CattleBaseAdapter row holder to its three text views. The constructor finds each
 * required view by id, casts it to TextView and stores it, and unbind sets the fields and the
 * stored target to null. A missing id or a view that is not a TextView makes the ButterKnife
 * lookup throw, with the field named in the message.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class CattleBaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CattleBaseAdapter.MyViewHolder target;

  public CattleBaseAdapter$MyViewHolder_ViewBinding(CattleBaseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewBaseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_baseName, "field 'mTextViewBaseName'"), R.id.id_textview_baseName, "field 'mTextViewBaseName'", TextView.class);
    target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
    target.mTextViewCattleNum = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_cattleNum, "field 'mTextViewCattleNum'"), R.id.id_textview_cattleNum, "field 'mTextViewCattleNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CattleBaseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check above.
    this.target = null;

    target.mTextViewBaseName = null;
    target.mTextViewTel = null;
    target.mTextViewCattleNum = null;
  }
}
