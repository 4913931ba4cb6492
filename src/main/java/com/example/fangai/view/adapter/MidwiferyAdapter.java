/*
 * Lists records in a RecyclerView, filling four text fields from each element and loading its icon
 * into the row image with Glide, and posts the tapped index on the default EventBus. The adapter
 * reads the caller's list directly for count and bind. Glide loads images asynchronously and ties
 * each request to mContext and its target ImageView, so when a recycled row is bound again the
 * newer request takes over that view.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.MidwiferyListDoneData;
import com.example.fangai.bean.event.MidwiferyItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MidwiferyAdapter extends RecyclerView.Adapter<MidwiferyAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<MidwiferyListDoneData> mDatas;
    private Context mContext;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public MidwiferyAdapter(Context mContext, List<MidwiferyListDoneData> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows come from item_layout_midwifery, which must hold all five ids the holder binds.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_midwifery, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        // All four texts are set on every bind, so a recycled row shows nothing from its previous
        // element.
        myViewHolder.mTextViewEnterpriseName.setText(mDatas.get(i).getEnterpriseName());
        myViewHolder.mTextViewSerialNumber.setText(mDatas.get(i).getSerialNumber());
        myViewHolder.mTextViewRecordTime.setText(mDatas.get(i).getRecordTime());
        myViewHolder.mTextViewTel.setText(mDatas.get(i).getTel());
        //加载图片
        Glide.with(mContext).load(mDatas.get(i).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(myViewHolder.mImageViewIcon);
        // Each bind installs a new listener that posts the index i from that bind; receivers look
        // the element up in the list by that index.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MidwiferyItemClickEvent(i));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        @BindView(R.id.id_imageview_icon)
        public ImageView mImageViewIcon;
        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextViewEnterpriseName;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextViewSerialNumber;
        @BindView(R.id.id_textview_recordTime)
        public TextView mTextViewRecordTime;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;

        /**
         * ButterKnife.bind fills the five annotated views before any bind uses them.
         */
        public MyViewHolder(View view) {
            super(view);
            mItemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
