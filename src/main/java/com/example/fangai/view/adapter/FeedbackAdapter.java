/*
 * Lists feedback entries in a RecyclerView, showing each title and a formatted creation time, and
 * posts the tapped index on the default EventBus. The adapter reads the caller's list directly for
 * both the count and each bind. The creation time arrives as a string of epoch milliseconds and
 * becomes a date string during binding.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.FeedbackListData;
import com.example.fangai.bean.event.FeedbackItemClickEvent;

import com.blankj.utilcode.util.ObjectUtils;

import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<FeedbackListData> mDatas;
    private Context mContext;

    public FeedbackAdapter(Context mContext, List<FeedbackListData> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_feedback, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.mTextViewFeedbackTitle.setText(mDatas.get(i).getTitle());
        // Starting from the empty string means a null or empty createTime leaves the time view
        // blank instead of showing the text of the element a recycled row last held.
        String date = "";
        if (ObjectUtils.isNotEmpty(mDatas.get(i).getCreateTime())) {
            // The value must be decimal digits, or parseLong throws NumberFormatException and the
            // bind fails; for example "86400000" is one day after the epoch and, with a UTC
            // default zone, shows as 1970-01-02 00:00:00.
            long time = Long.parseLong(mDatas.get(i).getCreateTime());
            SimpleDateFormat simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
            date = simpleDateFormat.format(new Date(time));
        }
        myViewHolder.mTextViewFeedbackCreateTime.setText(date);

        // A fresh listener replaces the old one on each bind, so the posted index is the one this
        // row was last bound to.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FeedbackItemClickEvent(i));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        @BindView(R.id.id_textview_feedbackTitle)
        public TextView mTextViewFeedbackTitle;
        @BindView(R.id.id_textview_feedbackCreateTime)
        public TextView mTextViewFeedbackCreateTime;

        /**
         * ButterKnife.bind fills both annotated text views before any onBindViewHolder call uses
         * them.
         */
        public MyViewHolder(View view) {
            super(view);
            mItemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
