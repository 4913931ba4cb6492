/*
 * Fills the four public view fields of an offline-submit row holder from its row view, and clears
 * them again on unbind. The constructor runs before the holder is bound to data, and unbind may
 * run only once.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OfflineSubmitAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Unbind sets this to null, so it also records that the bindings were
     * already cleared.
     */
    private OfflineSubmitAdapter.MyViewHolder target;

    public OfflineSubmitAdapter$MyViewHolder_ViewBinding(OfflineSubmitAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the row lacks the id or the view
        // has another class. A layout mismatch therefore shows up as soon as the holder is
        // created.
        target.mImageviewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageviewIcon'"), R.id.id_imageview_icon, "field 'mImageviewIcon'", ImageView.class);
        target.mTextviewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextviewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextviewSerialNumber'", TextView.class);
        target.mTextviewState = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_state, "field 'mTextviewState'"), R.id.id_textview_state, "field 'mTextviewState'", TextView.class);
        target.mAvi = Utils.castView(Utils.findRequiredView(source, R.id.avi, "field 'mAvi'"), R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
    }

    public void unbind() {
        OfflineSubmitAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageviewIcon = null;
        target.mTextviewSerialNumber = null;
        target.mTextviewState = null;
        target.mAvi = null;
    }
}
