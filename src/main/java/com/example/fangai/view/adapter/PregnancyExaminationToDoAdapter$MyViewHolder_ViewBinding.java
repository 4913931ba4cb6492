/*
 * Fills the six public view fields of a to-do pregnancy examination row holder, including the
 * timeout container, and clears them on unbind. Each view is looked up by id in the row and cast
 * to the field's class, and unbind is allowed only once.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class PregnancyExaminationToDoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder. It is null after unbind, which is how a second unbind is detected.
     */
    private PregnancyExaminationToDoAdapter.MyViewHolder target;

    public PregnancyExaminationToDoAdapter$MyViewHolder_ViewBinding(
            PregnancyExaminationToDoAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageViewIcon'"), R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
        target.mTextViewEnterpriseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'"), R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
        target.mTextViewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
        target.mTextViewConceptionTime = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_conceptionTime, "field 'mTextViewConceptionTime'"), R.id.id_textview_conceptionTime, "field 'mTextViewConceptionTime'", TextView.class);
        // The timeout block must be a LinearLayout in the layout, or the cast fails with a message
        // naming mLinearLayoutTimeout.
        target.mLinearLayoutTimeout = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'"), R.id.id_linearLayout_timeout, "field 'mLinearLayoutTimeout'", LinearLayout.class);
        target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
    }

    public void unbind() {
        PregnancyExaminationToDoAdapter.MyViewHolder target = this.target;
        // Repeat calls throw IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewIcon = null;
        target.mTextViewEnterpriseName = null;
        target.mTextViewSerialNumber = null;
        target.mTextViewConceptionTime = null;
        // Nulled together with the other fields, so after unbind the holder keeps no reference
        // into the row view.
        target.mLinearLayoutTimeout = null;
        target.mTextViewTel = null;
    }
}
