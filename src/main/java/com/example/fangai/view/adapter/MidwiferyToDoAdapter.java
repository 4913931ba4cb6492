/*
 * Lists pending records in a RecyclerView: each row shows four text fields, an icon loaded through
 * Glide, and a timeout marker shown only for elements whose task status equals one fixed string.
 * Taps post the row index on the default EventBus. The adapter reads the caller's list directly,
 * so the count and every bind follow its current contents.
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
import com.example.fangai.bean.data.MidwiferyListNeedData;
import com.example.fangai.bean.event.MidwiferyToDoItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MidwiferyToDoAdapter extends RecyclerView.Adapter<MidwiferyToDoAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<MidwiferyListNeedData> mDatas;
    private Context mContext;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public MidwiferyToDoAdapter(Context mContext, List<MidwiferyListNeedData> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows come from item_layout_midwifery_todo, which must hold all six ids the holder binds.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_midwifery_todo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        // The four texts are reset on every bind, so a recycled row keeps nothing from its
        // previous element.
        myViewHolder.mTextViewEnterpriseName.setText(mDatas.get(i).getEnterpriseName());
        myViewHolder.mTextViewSerialNumber.setText(mDatas.get(i).getSerialNumber());
        myViewHolder.mTextViewConceptionTime.setText(mDatas.get(i).getConceptionTime());
        myViewHolder.mTextViewTel.setText(mDatas.get(i).getTel());
        //加载图片
        Glide.with(mContext).load(mDatas.get(i).getIcon()).apply(GlideOptionsUtils.baseOptions()).into(myViewHolder.mImageViewIcon);
        //设置超时状态显示
        if (mDatas.get(i).getTaskStatus().equals("\u5df2\u8d85\u65f6")) {
            // Reached only when the status equals the fixed string exactly and case-sensitively;
            // any other value takes the GONE branch. getTaskStatus must not return null, since
            // equals is called on its result.
            myViewHolder.mLinearLayoutTimeout.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE explicitly matters because holders are recycled: without it a row that
            // once showed a timed-out element would keep the marker, and GONE also frees the
            // marker's space.
            myViewHolder.mLinearLayoutTimeout.setVisibility(View.GONE);
        }


        // The listener posts the index i from this bind; a receiver reads the element from the
        // same list by that index.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MidwiferyToDoItemClickEvent(i));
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
        @BindView(R.id.id_textview_conceptionTime)
        public TextView mTextViewConceptionTime;
        @BindView(R.id.id_linearLayout_timeout)
        public LinearLayout mLinearLayoutTimeout;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;

        /**
         * ButterKnife.bind fills the six annotated fields, including the timeout container, before
         * any bind call uses them.
         */
        public MyViewHolder(View view) {
            super(view);
            mItemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
