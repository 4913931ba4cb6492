/*
 * Shows a list of ServiceStationData in a RecyclerView, one row per entry with its name.
 * onCreateViewHolder inflates the row layout and MyViewHolder binds its name view.
 * onBindViewHolder fills in the text and sets a click listener that posts a
 * ServiceStationItemClickEvent on the default EventBus, carrying the row's position, id and name.
 * The list is kept by reference, so a caller that changes it must tell the adapter to refresh.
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
import com.example.fangai.bean.data.ServiceStationData;
import com.example.fangai.bean.event.ServiceStationItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ServiceStationAdapter extends RecyclerView.Adapter<ServiceStationAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ServiceStationData> mDatas;

    public ServiceStationAdapter(Context context, List<ServiceStationData> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, and an empty list shows no rows.
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_textview_name)
        public TextView mTextViewName;

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.mTextViewName.setText(mDatas.get(position).getName());

        // The listener captures the position it was bound with and reads the list again when
        // clicked, so at that moment the list must still hold an entry at that index.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ServiceStationItemClickEvent(position, mDatas.get(position).getId(), mDatas.get(position).getName()));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_service_station, viewGroup, false));
    }

}
