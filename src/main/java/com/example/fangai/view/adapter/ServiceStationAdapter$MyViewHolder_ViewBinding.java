package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.example.fangai.R;

public class ServiceStationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceStationAdapter.MyViewHolder target;

  public ServiceStationAdapter$MyViewHolder_ViewBinding(ServiceStationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewName = c_2.a(c_2.b(source, R.id.id_textview_name, "field 'mTextViewName'"), R.id.id_textview_name, "field 'mTextViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceStationAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
  }
}
