/*
 * Fills the six view fields of a NodeCollectionTaskToDoAdapter.MyViewHolder from its row, and
 * clears them on unbind. Because ButterKnife.bind finds this class by the holder's name, its ids
 * and field names have to follow the holder's @BindView list. The date field and the timeout
 * layout are the two that differ from the done-list holder.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class NodeCollectionTaskToDoAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  private NodeCollectionTaskToDoAdapter.MyViewHolder target;

  public NodeCollectionTaskToDoAdapter$MyViewHolder_ViewBinding(NodeCollectionTaskToDoAdapter.MyViewHolder target, View view)
  {
    this.target = target;
    // Each lookup throws, naming the field, if the row layout lacks the id or holds a view of
    // another type, so the holder's construction fails at once.
    target.mImageViewIcon = Utils.findRequiredViewAsType(view, R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewEnterpriseName = Utils.findRequiredViewAsType(view, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
    target.mTextViewSerialNumber = Utils.findRequiredViewAsType(view, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
    target.mTextViewMidwiferyDate = Utils.findRequiredViewAsType(view, R.id.id_textview_midwiferyDate, "field 'mTextViewMidwiferyDate'", TextView.class);
    target.mLinearLayoutTimeout = Utils.findRequiredViewAsType(view, R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'", LinearLayout.class);
    target.mTextViewTel = Utils.findRequiredViewAsType(view, R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
  }

  public void unbind()
  {
    NodeCollectionTaskToDoAdapter.MyViewHolder target = this.target;
    if (target != null)
    {
      // Clearing target first means a repeated unbind skips this block and throws.
      this.target = null;
      target.mImageViewIcon = null;
      target.mTextViewEnterpriseName = null;
      target.mTextViewSerialNumber = null;
      target.mTextViewMidwiferyDate = null;
      target.mLinearLayoutTimeout = null;
      target.mTextViewTel = null;
      return;
    }
    // Only a second unbind on the same object gets here.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
