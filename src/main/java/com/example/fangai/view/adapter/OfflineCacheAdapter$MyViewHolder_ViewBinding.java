/*
 * Binds the four views of an OfflineCacheAdapter.MyViewHolder from its row and nulls them again on
 * unbind. ButterKnife.bind finds this class by the holder's name, so its ids must match the
 * holder's @BindView fields.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class OfflineCacheAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  private OfflineCacheAdapter.MyViewHolder target;

  public OfflineCacheAdapter$MyViewHolder_ViewBinding(OfflineCacheAdapter.MyViewHolder target, View view)
  {
    this.target = target;
    // Throws with the quoted field name if the row layout has no such id or the view has another
    // type.
    target.mImageviewIcon = Utils.findRequiredViewAsType(view, R.id.id_imageview_icon, "field 'mImageviewIcon'", ImageView.class);
    target.mTextviewSerialNumber = Utils.findRequiredViewAsType(view, R.id.id_textview_serialNumber, "field 'mTextviewSerialNumber'", TextView.class);
    target.mTextviewCacheTime = Utils.findRequiredViewAsType(view, R.id.id_textview_cacheTime, "field 'mTextviewCacheTime'", TextView.class);
    target.mTextViewTypeDesc = Utils.findRequiredViewAsType(view, R.id.id_textview_typeDesc, "field 'mTextViewTypeDesc'", TextView.class);
  }

  public void unbind()
  {
    OfflineCacheAdapter.MyViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mImageviewIcon = null;
      target.mTextviewSerialNumber = null;
      target.mTextviewCacheTime = null;
      target.mTextViewTypeDesc = null;
      return;
    }
    // A repeated unbind ends here, because the first call set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
