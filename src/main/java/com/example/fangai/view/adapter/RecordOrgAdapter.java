/*
 * Lists record-org entries by enterprise name, using single-text rows built from the service
 * station item layout. A tap posts a click event on the default EventBus carrying the position
 * plus that record's id and enterprise name. Subscribers therefore receive the chosen entry
 * without reading the list.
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
import com.example.fangai.bean.data.RecordOrgData;
import com.example.fangai.bean.event.RecordOrgItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RecordOrgAdapter extends RecyclerView.Adapter<RecordOrgAdapter.MyViewHolder> {
    /**
     * Caller's list, kept by reference and read again at click time, not only at bind time.
     */
    private List<RecordOrgData> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public RecordOrgAdapter(Context context, List<RecordOrgData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecordOrgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordOrgAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_service_station, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mTextViewName.setText(mDatas.get(position).getEnterpriseName());

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and name are read from the list when the click happens, using the position
                // captured at bind. They reflect the list contents at that moment.
                EventBus.getDefault().post(new RecordOrgItemClickEvent(position, mDatas.get(position).getId(), mDatas.get(position).getEnterpriseName()));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_textview_name)
        public TextView mTextViewName;

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
