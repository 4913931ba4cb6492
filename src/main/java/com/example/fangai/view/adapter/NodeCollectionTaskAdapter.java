/*
 * Shows NodeCollectionTaskListDoneData records in a RecyclerView, one
 * item_layout_node_collection_task row per record. onCreateViewHolder inflates a row, and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills the four texts,
 * loads the icon with Glide in grayscale or normal form according to the record's status, and
 * shows or hides the death tag to match. A click anywhere on the row posts its index on the
 * default EventBus. The record list is shared with the caller.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.NodeCollectionTaskListDoneData;
import com.example.fangai.bean.event.NodeCollectionTaskItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NodeCollectionTaskAdapter extends RecyclerView.Adapter<NodeCollectionTaskAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<NodeCollectionTaskListDoneData> mDatas;
    private Context mContext;

    /**
     * datas is stored by reference, not copied, so the caller's later edits appear once the
     * adapter is notified. It must not be null, because getItemCount calls size on it.
     */
    public NodeCollectionTaskAdapter(Context context, List<NodeCollectionTaskListDoneData> datas) {
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_imageview_icon)
        public ImageView mImageViewIcon;
        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextViewEnterpriseName;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextViewSerialNumber;
        @BindView(R.id.id_textview_birthday)
        public TextView mTextViewBirthday;
        @BindView(R.id.id_linearLayout_deathTag)
        public LinearLayout mLinearLayoutDeathTag;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        /**
         * Holds the whole row, so onBindViewHolder can attach a click listener to all of it.
         */
        public View mItemView;//保存item的view

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);//绑定ButterKnife
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mTextViewEnterpriseName.setText(mDatas.get(position).getEnterpriseName());
        holder.mTextViewSerialNumber.setText(mDatas.get(position).getSerialNumber());
        holder.mTextViewBirthday.setText(mDatas.get(position).getBirthday());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        //判断是否死亡来确定时候要置灰图片
        if (mDatas.get(position).getStatus().equals("死亡")){
            //置灰图片
            Glide.with(mContext).load(mDatas.get(position).getIcon())
                    .apply(GlideOptionsUtils.grayscaleOptions())
                    .into(holder.mImageViewIcon);
            // The status test and the tag visibility go together: a status equal to the literal in
            // the condition gives a grayscale icon plus a visible tag.
            holder.mLinearLayoutDeathTag.setVisibility(View.VISIBLE);
        }else {
            // Loading into the same ImageView replaces Glide's earlier request for it, so a reused
            // row does not keep the previous record's grayscale image.
            Glide.with(mContext).load(mDatas.get(position).getIcon())
                    .apply(GlideOptionsUtils.baseOptions())
                    .into(holder.mImageViewIcon);
            // Both branches set visibility because holders are reused; without GONE here, a tag
            // from an earlier record would stay on this row.
            holder.mLinearLayoutDeathTag.setVisibility(View.GONE);
        }

        // Each bind replaces the listener, and the listener posts the position this bind received
        // as the index into mDatas.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NodeCollectionTaskItemClickEvent(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes layout params from parent while RecyclerView
        // adds it itself. viewType is ignored because every row uses one layout.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_node_collection_task, parent, false));
    }
}
