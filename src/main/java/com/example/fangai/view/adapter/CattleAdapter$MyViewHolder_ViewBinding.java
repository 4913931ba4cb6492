/*
 * Wires a CattleAdapter row holder to the eight views of its inflated row. One of them is a
 * LabelView from the flyco labelview library, used as the cache marker. The constructor finds each
 * required view by id in the source, casts it to the field's declared type and stores it on the
 * holder. unbind sets the same fields and the stored target to null. A missing id or a mismatched
 * view type makes the ButterKnife lookup throw, with the field named in the message.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.flyco.labelview.LabelView;

public class CattleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, so a second unbind throws.
   */
  private CattleAdapter.MyViewHolder target;

  public CattleAdapter$MyViewHolder_ViewBinding(CattleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mImageviewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageviewIcon'"), R.id.id_imageview_icon, "field 'mImageviewIcon'", ImageView.class);
    // The completion state uses two views. One is a LinearLayout container whose visibility the
    // adapter toggles, and the other is a separate TextView that holds the text.
    target.mLinearLayoutCompleteState = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_completeState, "field 'mLinearLayoutCompleteState'"), R.id.id_linearLayout_completeState, "field 'mLinearLayoutCompleteState'", LinearLayout.class);
    target.mTextViewCompleteState = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_completeState, "field 'mTextViewCompleteState'"), R.id.id_textview_completeState, "field 'mTextViewCompleteState'", TextView.class);
    target.mTextviewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextviewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextviewSerialNumber'", TextView.class);
    target.mTextviewEnterpriseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_enterpriseName, "field 'mTextviewEnterpriseName'"), R.id.id_textview_enterpriseName, "field 'mTextviewEnterpriseName'", TextView.class);
    target.mTextViewBirthday = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_birthday, "field 'mTextViewBirthday'"), R.id.id_textview_birthday, "field 'mTextViewBirthday'", TextView.class);
    target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
    // The cache marker must be a LabelView in the layout, or the cast throws.
    target.mLabelViewCache = Utils.castView(Utils.findRequiredView(source, R.id.id_lv_cache, "field 'mLabelViewCache'"), R.id.id_lv_cache, "field 'mLabelViewCache'", LabelView.class);
  }

  @Override
  public void unbind() {
    CattleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageviewIcon = null;
    target.mLinearLayoutCompleteState = null;
    target.mTextViewCompleteState = null;
    target.mTextviewSerialNumber = null;
    target.mTextviewEnterpriseName = null;
    target.mTextViewBirthday = null;
    target.mTextViewTel = null;
    target.mLabelViewCache = null;
  }
}
