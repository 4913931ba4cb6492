/*
 * Shows a list of DistanceLearningData in a RecyclerView, each row with an image loaded by Glide
 * plus its title, type and creation time. Rows are inflated in onCreateViewHolder, their views are
 * found by MyViewHolder, and they are filled in onBindViewHolder, which also installs a click
 * listener. A click posts a StandardStudyItemClickEvent that holds only the row position on the
 * default EventBus, so the receiver must look the entry up in the same list.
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
import com.example.fangai.bean.data.DistanceLearningData;
import com.example.fangai.bean.event.StandardStudyItemClickEvent;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class StandardStudyAdapter extends RecyclerView.Adapter<StandardStudyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<DistanceLearningData> mDatas;

    public StandardStudyAdapter(Context context, List<DistanceLearningData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_imageview_icon)
        public ImageView mImageView;
        @BindView(R.id.id_textview_title)
        public TextView mTextViewTitle;
        @BindView(R.id.id_textview_type)
        public TextView mTextViewType;
        @BindView(R.id.id_textview_submitTime)
        public TextView mTextViewSubmitTime;

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // Glide loads getImg() without blocking the main thread. Because the holder's own
        // ImageView is the target, a later load into a recycled holder replaces this request
        // instead of racing it.
        Glide.with(mContext)
                .load(mDatas.get(position).getImg())
                .into(myViewHolder.mImageView);
        myViewHolder.mTextViewTitle.setText(mDatas.get(position).getTitle());
        myViewHolder.mTextViewType.setText(mDatas.get(position).getType());
        myViewHolder.mTextViewSubmitTime.setText(mDatas.get(position).getCreateTime());

        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index travels with the event, so no id or title reaches the receiver.
                EventBus.getDefault().post(new StandardStudyItemClickEvent(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_standard_study, viewGroup, false));
    }

}
