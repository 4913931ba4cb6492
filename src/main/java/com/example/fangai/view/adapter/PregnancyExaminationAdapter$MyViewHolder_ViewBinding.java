/*
 * Fills the five public view fields of a pregnancy examination row holder from its row view, and
 * clears them on unbind. Each field is found by id and cast to its declared class, and unbind
 * reverses this exactly once.
 */
package com.example.fangai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class PregnancyExaminationAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private PregnancyExaminationAdapter.MyViewHolder target;

    public PregnancyExaminationAdapter$MyViewHolder_ViewBinding(
            PregnancyExaminationAdapter.MyViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup fail with a message naming the
        // field. The row layout must therefore keep all five ids with these view types.
        target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.id_imageview_icon, "field 'mImageViewIcon'"), R.id.id_imageview_icon, "field 'mImageViewIcon'", ImageView.class);
        target.mTextViewEnterpriseName = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'"), R.id.id_textview_enterpriseName, "field 'mTextViewEnterpriseName'", TextView.class);
        target.mTextViewSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'"), R.id.id_textview_serialNumber, "field 'mTextViewSerialNumber'", TextView.class);
        target.mTextViewRecordTime = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_recordTime, "field 'mTextViewRecordTime'"), R.id.id_textview_recordTime, "field 'mTextViewRecordTime'", TextView.class);
        target.mTextViewTel = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_tel, "field 'mTextViewTel'"), R.id.id_textview_tel, "field 'mTextViewTel'", TextView.class);
    }

    public void unbind() {
        PregnancyExaminationAdapter.MyViewHolder target = this.target;
        // A repeat unbind throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewIcon = null;
        target.mTextViewEnterpriseName = null;
        target.mTextViewSerialNumber = null;
        target.mTextViewRecordTime = null;
        target.mTextViewTel = null;
    }
}
