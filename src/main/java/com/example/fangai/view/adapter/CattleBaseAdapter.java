/*
 * Shows a list of CattleBaseData records in a RecyclerView, one row per element, using
 * item_layout_cattle_base. Each bind writes the base name, phone and cattle count into the three
 * ButterKnife-bound text views; rows have no image. Tapping a row posts a CattleBaseItemClickEvent
 * with the row index on the default EventBus, where the owning screen's subscriber handles it.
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
import com.example.fangai.bean.data.CattleBaseData;
import com.example.fangai.bean.event.CattleBaseItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CattleBaseAdapter extends RecyclerView.Adapter<CattleBaseAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, kept by reference. The row count and every bind read it directly, so the
     * caller must notify the adapter after changing the list.
     */
    private List<CattleBaseData> mDatas;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_textview_baseName)
        public TextView mTextViewBaseName;
        @BindView(R.id.id_textview_tel)
        public TextView mTextViewTel;
        @BindView(R.id.id_textview_cattleNum)
        public TextView mTextViewCattleNum;
        public View mItemView;

        public MyViewHolder(View itemView){
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }


    public CattleBaseAdapter(Context context,List<CattleBaseData> datas){
        this.mDatas = datas;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount(){
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(CattleBaseAdapter.MyViewHolder holder, int position){
        holder.mTextViewBaseName.setText(mDatas.get(position).getBaseName());
        holder.mTextViewTel.setText(mDatas.get(position).getTel());
        holder.mTextViewCattleNum.setText(mDatas.get(position).getCattleNum());

        // Each bind replaces the listener, so it posts the index this holder was last bound to.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CattleBaseItemClickEvent(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CattleBaseAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_cattle_base,parent,false));
    }
}
