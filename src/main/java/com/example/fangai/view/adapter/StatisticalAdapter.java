/*
 * Turns a list of IndexStatisticalData into cells that show a title, a number and an icon, placed
 * as if in two columns. getView reuses a recycled cell when it gets one, reading its ViewHolder
 * from the view tag, and otherwise inflates a new cell and tags it. It then sets the spacers by
 * the column and hides the bottom border on the last row.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.IndexStatisticalData;

import java.util.List;

public class StatisticalAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<IndexStatisticalData> mDatas;

    public StatisticalAdapter(Context context, List<IndexStatisticalData> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Storing the holder as the tag lets a recycled convertView skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_layout_index_statistical, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTextViewTitle.setText(mDatas.get(position).getTitle());
        viewHolder.mTextViewNumber.setText(mDatas.get(position).getNumber());
        // getIcon must return a drawable resource id, because setImageResource treats it as one.
        viewHolder.mImageViewIcon.setImageResource(mDatas.get(position).getIcon());
        // Even positions are left cells: the left spacer is removed (GONE) and the right one keeps
        // its space while hidden (INVISIBLE). Odd positions mirror this, so position 3 is a right
        // cell.
        if (position % 2 == 0) {
            viewHolder.mViewLeftView.setVisibility(View.GONE);
            viewHolder.mViewRightView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mViewLeftView.setVisibility(View.INVISIBLE);
            viewHolder.mViewRightView.setVisibility(View.GONE);
        }

        boolean isBorder = false;
        // With an even count the last two positions form the bottom row, e.g. size 6 gives
        // positions 4 and 5. With an odd count only the last one does, e.g. size 5 gives position
        // 4, which has no partner.
        if (mDatas.size() % 2 == 0) {
            if (position == mDatas.size() - 1 || position == mDatas.size() - 2) {
                isBorder = true;
            }
        } else {
            if (position == mDatas.size() - 1) {
                isBorder = true;
            }
        }

        // The border is set in both branches because a recycled cell may still carry the previous
        // cell's state.
        if (isBorder) {
            viewHolder.mViewBorder.setVisibility(View.GONE);
        } else {
            viewHolder.mViewBorder.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the child views of one cell, found once when the cell is inflated.
     */
    public static class ViewHolder {
        @BindView(R.id.id_textview_title)
        public TextView mTextViewTitle;
        @BindView(R.id.id_textview_number)
        public TextView mTextViewNumber;
        @BindView(R.id.id_imageview_icon)
        public ImageView mImageViewIcon;
        @BindView(R.id.id_view_leftView)
        public View mViewLeftView;
        @BindView(R.id.id_view_rightView)
        public View mViewRightView;
        @BindView(R.id.id_view_border)
        public View mViewBorder;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
