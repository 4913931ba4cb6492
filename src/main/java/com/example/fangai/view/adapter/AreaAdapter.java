package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fangai.R;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.event.AreaItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Lists areas by name, reusing the item_layout_service_station row layout. The list is the
 * caller's, which calls notifyDataSetChanged after changing it; a click posts AreaItemClickEvent.
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {
    private List<AreaData> mDatas;
    private LayoutInflater mInflater;

    public AreaAdapter(Context context, List<AreaData> datas) {
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public AreaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaAdapter.MyViewHolder(mInflater.inflate(R.layout.item_layout_service_station, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mTextViewName.setText(mDatas.get(position).getName());

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at click time, so a list changed since binding still gives the row's data.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new AreaItemClickEvent(mDatas.get(clickedPosition), clickedPosition));
                }
            }
        });
    }

    /**
     * Holds only the name view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewName;

        public View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mTextViewName = itemView.findViewById(R.id.id_textview_name);
        }
    }
}
