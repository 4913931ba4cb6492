/*
 * Shows a list of enterprise records in a RecyclerView, one inflated row per list element, and
 * reports taps through the default EventBus instead of a callback. The adapter keeps the caller's
 * list itself, so getItemCount and every bind read its current contents, and changes appear only
 * after the adapter is notified. Binding copies four string fields into views that ButterKnife
 * filled when the holder was created.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.CattleEnterpriseData;
import com.example.fangai.bean.event.CattleEnterpriseItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CattleEnterpriseAdapter extends RecyclerView.Adapter<CattleEnterpriseAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<CattleEnterpriseData> mDatas;
    private Context mContext;

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read on every
        // layout pass.
        return mDatas.size();
    }

    public CattleEnterpriseAdapter(Context mContext, List<CattleEnterpriseData> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        return new CattleEnterpriseAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_cattle_enterprise, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        myViewHolder.mTextViewEnterpriseName.setText(mDatas.get(i).getEnterpriseName());
        myViewHolder.mTextViewTel.setText(mDatas.get(i).getTel());
        myViewHolder.mTextViewBaseNum.setText(mDatas.get(i).getBaseNum());
        myViewHolder.mTextViewArea.setText(mDatas.get(i).getArea());

        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // element it showed before. It posts the index i from this bind, and subscribers look the
        // element up in the list by that index.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CattleEnterpriseItemClickEvent(i));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextViewEnterpriseName;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        @BindView(R.id.id_textview_baseNum)
        public TextView mTextViewBaseNum;
        @BindView(R.id.id_textview_area)
        public TextView mTextViewArea;


        /**
         * mItemView keeps the row root for the click listener, and bind must run here so the four
         * fields exist before the first onBindViewHolder reads them.
         */
        public MyViewHolder(View view) {
            super(view);
            mItemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
