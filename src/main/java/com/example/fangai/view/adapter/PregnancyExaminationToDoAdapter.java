/*
 * Lists pending pregnancy examination tasks. Each row shows an enterprise name, serial number,
 * conception time, telephone and icon, plus a timeout block only for overdue tasks. The adapter
 * reads the caller's list by position. A tap posts a to-do item click event with that position on
 * the default EventBus.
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

import com.bumptech.glide.Glide;
import com.example.fangai.R;
import com.example.fangai.bean.data.PregnancyExaminationListNeedData;
import com.example.fangai.bean.event.PregnancyExaminationToDoItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PregnancyExaminationToDoAdapter extends RecyclerView.Adapter<PregnancyExaminationToDoAdapter.MyViewHolder> {
    /**
     * Caller's list, kept by reference. Item count and row content follow it once the adapter is
     * notified of changes.
     */
    private List<PregnancyExaminationListNeedData> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public PregnancyExaminationToDoAdapter(Context context, List<PregnancyExaminationListNeedData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public PregnancyExaminationToDoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the to-do row layout, which must contain the timeout block the holder binds. The
        // row is inflated without attaching to the parent.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_pregnancy_examination_todo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mTextViewEnterpriseName.setText(mDatas.get(position).getEnterpriseName());
        holder.mTextViewSerialNumber.setText(mDatas.get(position).getSerialNumber());
        holder.mTextViewConceptionTime.setText(mDatas.get(position).getConceptionTime());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        Glide.with(mContext).load(mDatas.get(position).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageViewIcon);
        // The timeout block appears only when the task status equals this exact label. Otherwise
        // it is hidden, so a row recycled from an overdue task does not keep it. The status is the
        // receiver of equals, so a null status throws here.
        if (mDatas.get(position).getTaskStatus().equals("已超时")) {
            holder.mLinearLayoutTimeout.setVisibility(View.VISIBLE);
        } else {
            holder.mLinearLayoutTimeout.setVisibility(View.GONE);
        }


        // The event carries only the position captured at this bind, not the record itself.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PregnancyExaminationToDoItemClickEvent(position));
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
        @BindView(R.id.id_textview_conceptionTime)
        public TextView mTextViewConceptionTime;
        @BindView(R.id.id_linearLayout_timeout)
        public LinearLayout mLinearLayoutTimeout;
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
