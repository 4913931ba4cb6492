/*
 * Connects a NodeCollectionTaskAdapter.MyViewHolder to its six row views. The constructor looks up
 * each id in the row view and stores the cast result in the holder's public field, and unbind sets
 * them all back to null. ButterKnife.bind, called in the holder's constructor, creates this object
 * by its class name, so the ids and fields here must match the holder's @BindView fields.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class NodeCollectionTaskAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  private NodeCollectionTaskAdapter.MyViewHolder target;

  public NodeCollectionTaskAdapter$MyViewHolder_ViewBinding(NodeCollectionTaskAdapter.MyViewHolder target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws, quoting the field name, when the id is missing from the row
    // or its view cannot be cast to the class given.
    target.mImageViewIcon = Utils.findRequiredViewAsType(view, R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.findRequiredViewAsType(view, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.findRequiredViewAsType(view, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewBirthday = Utils.findRequiredViewAsType(view, R.id.id_textview_birthday, "field 'mTextViewBirthday'", TextView.class);
    target.mLinearLayoutDeathTag = Utils.findRequiredViewAsType(view, R.id.id_linearLayout_deathTag, "field 'mLinearLayoutDeathTag'", LinearLayout.class);
    target.mTextViewTel = Utils.findRequiredViewAsType(view, R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  public void unbind()
  {
    NodeCollectionTaskAdapter.MyViewHolder target = this.target;
    if (target != null)
    {
      // Nulling target before the fields makes any later call fall through to the exception below.
      this.target = null;
      target.mImageViewIcon = null;
      target.mTextViewEnterpriseName = null;
      target.mTextViewSerialNumber = null;
      target.mTextViewBirthday = null;
      target.mLinearLayoutDeathTag = null;
      target.mTextViewTel = null;
      return;
    }
    // Reached on a second unbind, because the first one already set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
