/*
 * Looks up the name TextView inside a service-station row and stores it on the given holder, then
 * sets that field back to null on unbind; a binding can be cleared only once.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class ServiceStationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceStationAdapter.MyViewHolder target;

  public ServiceStationAdapter$MyViewHolder_ViewBinding(ServiceStationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // This throws, with the field name in the message, if the row has no view with this id or the
    // view is not a TextView.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.id_textview_name, "field 'mTextViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceStationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
  }
}
