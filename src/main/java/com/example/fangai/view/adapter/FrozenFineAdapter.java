/*
 * Shows frozen items as a serial number over a tube image, where the image reflects each element's
 * checked flag, and posts the tapped index on the default EventBus. The checked state lives in the
 * data objects, not the adapter, so the image changes only when a rebind reads a new isCheck
 * value.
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
import com.example.fangai.bean.data.FrozenFineData;
import com.example.fangai.bean.event.FrozenFineItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FrozenFineAdapter extends RecyclerView.Adapter<FrozenFineAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<FrozenFineData> mDatas;
    private Context mContext;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public FrozenFineAdapter(Context mContext, List<FrozenFineData> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrozenFineAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_frozen_fine, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        myViewHolder.mTextViewSerialNumber.setText(mDatas.get(i).getSerialNumber());
        // Both branches set an image, so a recycled holder never keeps its previous element's
        // picture; checked elements get tube_3 and all others tube_1.
        myViewHolder.mImageViewFrozenBg.setImageResource(mDatas.get(i).isCheck() ? R.mipmap.ic_frozen_sperm_tube_3 : R.mipmap.ic_frozen_sperm_tube_1);

        // The posted index is i from this bind; subscribers resolve it against the same list
        // passed to the constructor.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FrozenFineItemClickEvent(i));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        @BindView(R.id.id_textview_serialNumber)
        public TextView mTextViewSerialNumber;
        @BindView(R.id.id_image_frozen_bg)
        public ImageView mImageViewFrozenBg;


        /**
         * The root view is kept for the click listener, and ButterKnife.bind fills the text and
         * image fields before the first bind.
         */
        public MyViewHolder(View view) {
            super(view);
            mItemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
