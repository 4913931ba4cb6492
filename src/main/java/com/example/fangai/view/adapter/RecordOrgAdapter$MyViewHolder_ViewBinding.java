/*
 * Fills and later clears the single name text field of a record-org row holder. The lookup fails
 * with a message naming the field if the row lacks that id or the view is not a TextView.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class RecordOrgAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RecordOrgAdapter.MyViewHolder target;

    public RecordOrgAdapter$MyViewHolder_ViewBinding(RecordOrgAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.mTextViewName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_name, "field 'mTextViewName'"), R.id.id_textview_name, "field 'mTextViewName'", TextView.class);
    }

    public void unbind() {
        RecordOrgAdapter.MyViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewName = null;
    }
}
