/*
 * Lists NodeCollectionTaskListNeedData records, one item_layout_node_collection_task_todo row
 * each. The holder is bound by ButterKnife when onCreateViewHolder inflates a row.
 * onBindViewHolder sets the texts, always loads the icon with the base Glide options, and toggles
 * the timeout layout by task status. A row click posts an event with the index and that record's
 * task status on the default EventBus, for whoever subscribes to it.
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
import com.example.fangai.bean.data.NodeCollectionTaskListNeedData;
import com.example.fangai.bean.event.NodeCollectionTaskToDoItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NodeCollectionTaskToDoAdapter extends RecyclerView.Adapter<NodeCollectionTaskToDoAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<NodeCollectionTaskListNeedData> mDatas;
    private Context mContext;

    /**
     * The list is held by reference, not copied, and must be non-null because getItemCount reads
     * its size.
     */
    public NodeCollectionTaskToDoAdapter(Context context, List<NodeCollectionTaskListNeedData> datas) {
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
        @BindView(R.id.id_textview_midwiferyDate)
        public TextView mTextViewMidwiferyDate;
        @BindView(R.id.id_linearLayout_timeout)
        public LinearLayout mLinearLayoutTimeout;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        /**
         * Keeps the row root so the bind step can make the whole row clickable.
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
        holder.mTextViewMidwiferyDate.setText(mDatas.get(position).getMidwiferyDate());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());


        // Unlike the done list, no status picks the options here, so every icon loads in normal
        // colour.
        Glide.with(mContext).load(mDatas.get(position).getIcon())
                .apply(GlideOptionsUtils.baseOptions())
                .into(holder.mImageViewIcon);

        //根据任务状态判断是否要显示超时说明
        if (mDatas.get(position).getTaskStatus().equals("已超时")){
            // A status equal to the literal in the condition reveals the timeout layout; any other
            // status hides it.
            holder.mLinearLayoutTimeout.setVisibility(View.VISIBLE);

        }else {
            // Hiding it explicitly matters because a reused holder could still show the timeout
            // layout from an earlier record.
            holder.mLinearLayoutTimeout.setVisibility(View.GONE);
        }

        // Each bind installs a fresh listener, replacing the one left over from the holder's
        // previous record.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, but getTaskStatus runs when the click happens,
                // so the status sent is whatever mDatas holds at that index then.
                EventBus.getDefault().post(new NodeCollectionTaskToDoItemClickEvent(position,mDatas.get(position).getTaskStatus()));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent for layout params but does not attach, since RecyclerView adds the
        // row itself. viewType is not used.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_node_collection_task_todo, parent, false));
    }
}
