/*
 * Shows a list of ConceptionListDoneData records in a RecyclerView, one row per element.
 * onCreateViewHolder inflates item_layout_breeding, and MyViewHolder fills its view fields through
 * ButterKnife. onBindViewHolder then copies the enterprise name, serial number, conception time
 * and phone into those views and loads the icon with Glide. Tapping a row posts a
 * BreedingItemClickEvent with the row index on the default EventBus. The screen that owns the list
 * reacts through its subscriber, not through a listener passed to the adapter.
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
import com.example.fangai.bean.data.ConceptionListDoneData;
import com.example.fangai.bean.event.BreedingItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BreedingAdapter extends RecyclerView.Adapter<BreedingAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, kept by reference. The row count and every bound row read it directly.
     */
    private List<ConceptionListDoneData> mDatas;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_imageview_icon)
        public ImageView mImageViewIcon;
        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextViewEnterpriseName;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextViewSerialNumber;
        @BindView(R.id.id_textview_conceptionTime)
        public TextView mTextViewConceptionTime;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        /**
         * Row root, kept so onBindViewHolder can attach the click listener to the whole row.
         */
        public View mItemView;

        public MyViewHolder(View itemView){
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    public BreedingAdapter(Context context,List<ConceptionListDoneData> datas){
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount(){
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(BreedingAdapter.MyViewHolder holder, int position){
        holder.mTextViewEnterpriseName.setText(mDatas.get(position).getEnterpriseName());
        holder.mTextViewSerialNumber.setText(mDatas.get(position).getSerialNumber());
        holder.mTextViewConceptionTime.setText(mDatas.get(position).getConceptionTime());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        Glide.with(mContext).load(mDatas.get(position).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageViewIcon);

        // Each bind replaces the old listener with a new one. A recycled holder therefore reports
        // the index it was last bound to, not the one it first showed.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BreedingItemClickEvent(position));
            }
        });
    }

    @Override
    public BreedingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BreedingAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_breeding,parent,false));
    }
}
