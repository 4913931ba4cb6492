/*
 * Shows cached OfflineCattle entries from item_layout_offline_cache rows in a RecyclerView.
 * onBindViewHolder writes each entry's serial number, cache time and type description, falling
 * back to empty text. The icon comes from labelImg: a value starting with "http" is loaded by
 * Glide as a network address, any other value is loaded as a local file, and an empty value gets a
 * fixed placeholder. Clicking a row posts its index on the default EventBus. The entry list is
 * shared with the caller by reference.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.event.OfflineCacheItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.blankj.utilcode.util.ObjectUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * @Description: 离线缓存列表的适配器
 */
public class OfflineCacheAdapter extends RecyclerView.Adapter<OfflineCacheAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<OfflineCattle> mDatas;
    private Context mContext;

    /**
     * datas is not copied, so later changes by the caller appear after the adapter is notified.
     * datas must be non-null because getItemCount reads its size.
     */
    public OfflineCacheAdapter(Context context, List<OfflineCattle> datas) {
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
        public ImageView mImageviewIcon;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextviewSerialNumber;
        @BindView(R.id.id_textview_cacheTime)
        public TextView mTextviewCacheTime;
        @BindView(R.id.id_textview_typeDesc)
        public TextView mTextViewTypeDesc;
        /**
         * Row root kept so the bind step can put a click listener on the whole row.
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
        // Each text falls back to "" when ObjectUtils.isNotEmpty rejects the value. This way a recycled row never
        // shows the previous entry's text.
        holder.mTextviewSerialNumber.setText(ObjectUtils.isNotEmpty(mDatas.get(position).getSerialNumber())?mDatas.get(position).getSerialNumber():"");
        holder.mTextviewCacheTime.setText(ObjectUtils.isNotEmpty(mDatas.get(position).getCacheTime())?mDatas.get(position).getCacheTime():"");
        holder.mTextViewTypeDesc.setText(ObjectUtils.isNotEmpty(mDatas.get(position).getTypeDesc())?mDatas.get(position).getTypeDesc():"");
        //判断是否有labelImg
        if (ObjectUtils.isNotEmpty(mDatas.get(position).getLabelImg())) {
            //判断是网络图片url还是本地图片
            if (mDatas.get(position).getLabelImg().startsWith("http")){
                //从mDatas中获取图片路径
                Glide.with(mContext)
                        .load(mDatas.get(position).getLabelImg())
                        .apply(GlideOptionsUtils.baseOptions())
                        .into(holder.mImageviewIcon);
            }else {
                //从mDatas中获取图片路径
                Uri uri = Uri.fromFile(new File(mDatas.get(position).getLabelImg()));
                // Any labelImg that fails the "http" test is treated as a file path and wrapped in
                // a file Uri. A value beginning with "https" also passes that test and so takes
                // the network branch.
                Glide.with(mContext).load(uri)
                        .apply(GlideOptionsUtils.baseOptions())
                        .into(holder.mImageviewIcon);
            }
        } else {
            // Clearing cancels a load still pending on this reused ImageView. Without it, that
            // load could finish later and cover the placeholder.
            Glide.with(mContext).clear(holder.mImageviewIcon);
            // ObjectUtils.isNotEmpty rejects both null and "", so entries with either value get
            // this placeholder.
            holder.mImageviewIcon.setImageResource(R.mipmap.bg_sb_ding);
        }
        // The listener is replaced on every bind and posts the position this bind received.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OfflineCacheItemClickEvent(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // its layout params. Every row shares one layout, so viewType is ignored.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_offline_cache, parent, false));
    }
}
