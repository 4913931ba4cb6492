/*
 * Shows a list of ConceptionListNeedData records in a RecyclerView, one row per element, using
 * item_layout_breeding_todo. Each bind writes the enterprise name, serial number, estrus record
 * time and phone into the ButterKnife-bound views. It also loads the icon with Glide and shows or
 * hides the timeout marker based on the record's task status. Tapping a row posts a
 * BreedingToDoItemClickEvent with the row index on the default EventBus, where the owning screen's
 * subscriber picks it up.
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
import com.example.fangai.bean.data.ConceptionListNeedData;
import com.example.fangai.bean.event.BreedingToDoItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BreedingToDoAdapter extends RecyclerView.Adapter<BreedingToDoAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, kept by reference. The row count and every bind read it directly.
     */
    private List<ConceptionListNeedData> mDatas;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_imageview_icon)
        public ImageView mImageViewIcon;
        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextViewEnterpriseName;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextViewSerialNumber;
        @BindView(R.id.id_textview_estrusRecordTime)
        public TextView mTextViewEstrusRecordTime;
        @BindView(R.id.id_linearLayout_timeout)
        public LinearLayout mLinearLayoutTimeout;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        public View mItemView;

        public MyViewHolder(View itemView){
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    public BreedingToDoAdapter(Context context,List<ConceptionListNeedData> datas){
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(BreedingToDoAdapter.MyViewHolder holder, int position) {
        holder.mTextViewEnterpriseName.setText(mDatas.get(position).getEnterpriseName());
        holder.mTextViewSerialNumber.setText(mDatas.get(position).getSerialNumber());
        holder.mTextViewEstrusRecordTime.setText(mDatas.get(position).getEstrusRecordTime());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        Glide.with(mContext).load(mDatas.get(position).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageViewIcon);

        // The marker shows only when the task status exactly equals the fixed status text. Any
        // other value hides it, and a null status throws here. Both branches set visibility
        // because holders are recycled: a row that once showed the marker must be reset.
        if(mDatas.get(position).getTaskStatus().equals("已超时")) {
            holder.mLinearLayoutTimeout.setVisibility(View.VISIBLE);
        }else {
            holder.mLinearLayoutTimeout.setVisibility(View.GONE);
        }

        // Each bind replaces the listener, so it posts the index this holder was last bound to.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BreedingToDoItemClickEvent(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BreedingToDoAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_breeding_todo,parent,false));
    }
}
