/*
 * Lists completed pregnancy examination records, showing an enterprise name, serial number, record
 * time, telephone and icon on each row. Rows read the caller's list by position. A tap posts an
 * item click event with that position on the default EventBus and leaves the handling to
 * subscribers.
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

import com.bumptech.glide.Glide;
import com.example.fangai.R;
import com.example.fangai.bean.data.PregnancyExaminationListDoneData;
import com.example.fangai.bean.event.PregnancyExaminationItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PregnancyExaminationAdapter extends RecyclerView.Adapter<PregnancyExaminationAdapter.MyViewHolder> {
    /**
     * Caller's list, held by reference. Rows reflect changes to it only after a notify call on
     * this adapter.
     */
    private List<PregnancyExaminationListDoneData> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public PregnancyExaminationAdapter(Context context, List<PregnancyExaminationListDoneData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public PregnancyExaminationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself. The
        // view fields are bound in the holder constructor.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_pregnancy_examination, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every field is set on each bind, with no empty checks, so record values are shown as
        // given and a recycled row is fully overwritten.
        holder.mTextViewEnterpriseName.setText(mDatas.get(position).getEnterpriseName());
        holder.mTextViewSerialNumber.setText(mDatas.get(position).getSerialNumber());
        holder.mTextViewRecordTime.setText(mDatas.get(position).getRecordTime());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        // The icon value goes straight to Glide, which targets this row's ImageView, so a later
        // load into the same recycled view replaces an earlier one.
        Glide.with(mContext).load(mDatas.get(position).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageViewIcon);

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PregnancyExaminationItemClickEvent(position));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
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

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
