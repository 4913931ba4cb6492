/*
 * Shows offline submission records, each row with a label image, a serial number and a coloured
 * submission state, plus a loading indicator while submitting. The adapter reads the caller's list
 * by position and never changes it, so the caller updates the list and notifies the adapter. Each
 * holder inflates its row once and is refilled on every bind. A tap posts a click event carrying
 * the row position on the default EventBus.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import lib.common.util.CommonUtil;
import com.example.fangai.R;
import com.example.fangai.bean.data.OfflineSubmitData;
import com.example.fangai.bean.event.OfflineSubmitItemClickEvent;
import com.example.fangai.utils.GlideOptionsUtils;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class OfflineSubmitAdapter extends RecyclerView.Adapter<OfflineSubmitAdapter.MyViewHolder> {
    /**
     * Caller-owned list, kept by reference rather than copied, so item count and contents follow
     * what the caller holds.
     */
    private List<OfflineSubmitData> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;


    public OfflineSubmitAdapter(Context context, List<OfflineSubmitData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public OfflineSubmitAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving RecyclerView to add the row. The
        // holder constructor then binds its view fields.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_offline_submit, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A serial number that is empty by CommonUtil's check is set as blank text, so a recycled
        // row never keeps another record's number.
        holder.mTextviewSerialNumber.setText(CommonUtil.isNotEmpty(mDatas.get(position).getSerialNumber()) ? mDatas.get(position).getSerialNumber() : "");
        if (CommonUtil.isNotEmpty(mDatas.get(position).getLabelImg())) {
            // Values starting with "http" (which also covers https) go to Glide as URLs. Any other
            // non-empty value is read as a local file path and wrapped in a file Uri.
            if (mDatas.get(position).getLabelImg().startsWith("http")) {
                Glide.with(mContext).load(mDatas.get(position).getLabelImg()).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageviewIcon);
            } else {
                // Label image stored as a local file path
                Glide.with(mContext).load(Uri.fromFile(new File(mDatas.get(position).getLabelImg()))).apply(GlideOptionsUtils.baseOptions()).into(holder.mImageviewIcon);
            }
        } else {
            // Clearing cancels any load still pending for this recycled view, so it cannot later
            // overwrite the placeholder set next.
            Glide.with(mContext).clear(holder.mImageviewIcon);
            holder.mImageviewIcon.setImageResource(R.mipmap.bg_sb_ding);
        }

        // 0 waiting, 1 submitting, 2 succeeded, 3 failed
        switch (mDatas.get(position).getState()) {
            // Only state 1 shows and animates the indicator. Every other state, including unknown
            // values through default, hides it, which resets a row recycled from a submitting
            // item.
            case 0:
                holder.mTextviewState.setText("等待提交");
                holder.mTextviewState.setTextColor(Color.parseColor("#A9A9A9"));
                holder.mAvi.setVisibility(View.GONE);
                holder.mAvi.hide();
                break;
            case 1:
                holder.mTextviewState.setText("正在提交...");
                holder.mTextviewState.setTextColor(Color.parseColor("#A9A9A9"));
                holder.mAvi.setVisibility(View.VISIBLE);
                holder.mAvi.show();
                break;
            case 2:
                holder.mTextviewState.setText("提交成功");
                holder.mTextviewState.setTextColor(Color.parseColor("#009966"));
                holder.mAvi.setVisibility(View.GONE);
                holder.mAvi.hide();
                break;
            case 3:
                // A failed row shows the record's own error message when there is one, otherwise
                // the fixed failure label.
                holder.mTextviewState.setText(CommonUtil.isNotEmpty(mDatas.get(position).getErrorMessage()) ? mDatas.get(position).getErrorMessage() : "提交失败");
                holder.mTextviewState.setTextColor(Color.parseColor("#FF3333"));
                holder.mAvi.setVisibility(View.GONE);
                holder.mAvi.hide();
                break;
            default:
                holder.mTextviewState.setText("");
                holder.mTextviewState.setTextColor(Color.parseColor("#A9A9A9"));
                holder.mAvi.setVisibility(View.GONE);
                holder.mAvi.hide();
                break;
        }

        // The listener captures the position given at this bind, so the event carries that index.
        // Each bind replaces the previous listener.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OfflineSubmitItemClickEvent(position));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_imageview_icon)
        public ImageView mImageviewIcon;
        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextviewSerialNumber;
        @BindView(R.id.id_textview_state)
        public TextView mTextviewState;
        @BindView(R.id.avi)
        public AVLoadingIndicatorView mAvi;

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
