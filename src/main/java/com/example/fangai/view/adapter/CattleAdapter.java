/*
 * Shows a list of CattleData records in a RecyclerView, one row per element, using
 * item_layout_cattle. Each bind writes the enterprise name, serial number, birthday, phone and
 * completion state into the ButterKnife-bound views. It also loads the icon with Glide and sets
 * the cache label from the offline flag. Null text fields are shown as empty strings. Tapping a
 * row posts a CattleItemClickEvent with the row index on the default EventBus for the owning
 * screen's subscriber.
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
import com.example.fangai.bean.data.CattleData;
import com.example.fangai.bean.event.CattleItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;
import com.flyco.labelview.LabelView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CattleAdapter extends RecyclerView.Adapter<CattleAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, kept by reference. The row count and every bind read it directly.
     */
    private List<CattleData> mDatas;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_imageview_icon)
        public ImageView mImageviewIcon;
        @BindView(R.id.id_linearLayout_completeState)
        public LinearLayout mLinearLayoutCompleteState;
        @BindView(R.id.id_textview_completeState)
        public TextView mTextViewCompleteState;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextviewSerialNumber;
        @BindView(R.id.id_textview_enterpriseName)
        public TextView mTextviewEnterpriseName;
        @BindView(R.id.id_textview_birthday)
        public TextView mTextViewBirthday;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        @BindView(R.id.id_lv_cache)
        public LabelView mLabelViewCache;
        public View mItemView;

        public MyViewHolder(View itemView){
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }


    public CattleAdapter(Context context,List<CattleData> datas){
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount(){
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(CattleAdapter.MyViewHolder holder, int position){
        // Null text fields fall back to an empty string, so a recycled row never keeps the
        // previous record's value.
        holder.mTextviewEnterpriseName.setText(null != mDatas.get(position).getEnterpriseName()?mDatas.get(position).getEnterpriseName():"");
        holder.mTextviewSerialNumber.setText(null != mDatas.get(position).getSerialNumber()?mDatas.get(position).getSerialNumber():"");
        // The birthday text comes from CattleData.buildBirthday applied to the raw value, not the
        // value as stored.
        String birthday = CattleData.buildBirthday(mDatas.get(position).getBirthday());
        holder.mTextViewBirthday.setText(birthday);
        holder.mTextViewTel.setText(null != mDatas.get(position).getTel()?mDatas.get(position).getTel():"");
        Glide.with(mContext).load(mDatas.get(position).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageviewIcon);
        // A completion state counts only if it is non-null and not empty. Null or empty hides the
        // container and clears the text, while a value such as "A" shows the container with "A".
        // Both views are set on every bind so that recycled rows are reset.
        boolean hasCompleteState = null != mDatas.get(position).getCompleteState() && ! "".equals(mDatas.get(position).getCompleteState());
        holder.mLinearLayoutCompleteState.setVisibility(hasCompleteState ? View.VISIBLE:View.GONE);
        holder.mTextViewCompleteState.setText(hasCompleteState ? mDatas.get(position).getCompleteState() : "");

        // Each bind replaces the listener, so it posts the index this holder was last bound to.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CattleItemClickEvent(position));
            }
        });
        // The cache label shows only when ObjectUtils.isNotEmpty accepts the flag and the flag equals IS_OFFLINE_TRUE.
        // Every other case hides it, which also resets a recycled row.
        holder.mLabelViewCache.setVisibility(!ObjectUtils.isNotEmpty(mDatas.get(position).getIsOffline()) || CattleData.IS_OFFLINE_TRUE != mDatas.get(position).getIsOffline() ? View.GONE : View.VISIBLE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CattleAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_cattle,parent,false));
    }
}
