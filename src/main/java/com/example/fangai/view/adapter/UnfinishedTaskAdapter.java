/*
 * Builds cells from a list of IndexUnfinishedTaskData, each showing a title and a number, placed
 * as if in two columns. getView reuses a tagged convertView when one is passed, and otherwise
 * inflates a cell and stores a new ViewHolder as its tag. It then sets the column spacers by
 * parity, hides the bottom border on the last row and picks the number's background by fixed
 * position.
 */
package com.example.fangai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.IndexUnfinishedTaskData;

import java.util.List;

public class UnfinishedTaskAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<IndexUnfinishedTaskData> mDatas;

    public UnfinishedTaskAdapter(Context context, List<IndexUnfinishedTaskData> datas) {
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is kept as the tag so recycled cells skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_layout_index_unfinished_task, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTextViewTitle.setText(mDatas.get(position).getTitle());
        viewHolder.mTextViewNumber.setText(mDatas.get(position).getNumber());
        // Even positions are left cells (left spacer GONE, right spacer INVISIBLE) and odd
        // positions mirror this, e.g. position 1 is a right cell.
        if (position % 2 == 0) {
            viewHolder.mViewLeftView.setVisibility(View.GONE);
            viewHolder.mViewRightView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mViewLeftView.setVisibility(View.INVISIBLE);
            viewHolder.mViewRightView.setVisibility(View.GONE);
        }

        boolean isBorder = false;
        // With an even count the last two positions are the bottom row, e.g. size 4 gives
        // positions 2 and 3. With an odd count only the last one is, e.g. size 3 gives position 2.
        if (mDatas.size() % 2 == 0) {
            if (position == mDatas.size() - 1 || position == mDatas.size() - 2) {
                isBorder = true;
            }
        } else {
            if (position == mDatas.size() - 1) {
                isBorder = true;
            }
        }

        // Both branches set the visibility so a recycled cell does not keep an older state.
        if (isBorder) {
            viewHolder.mViewBorder.setVisibility(View.GONE);
        } else {
            viewHolder.mViewBorder.setVisibility(View.VISIBLE);
        }

        // Positions 0 and 3 get the light green background and every other position gets purple.
        // With two columns that is the top-left cell and the right cell of the second row. The
        // else branch turns a recycled green cell back to purple.
        if (position == 0 || position == 3) {
            viewHolder.mLinearlayoutNumberBackground.setBackgroundResource(R.drawable.background_light_green2);
        } else {
            viewHolder.mLinearlayoutNumberBackground.setBackgroundResource(R.drawable.background_purple);
        }

        return convertView;
    }

    /**
     * Holds the looked-up child views of one cell and binds them when constructed.
     */
    public static class ViewHolder {
        @BindView(R.id.id_textview_title)
        public TextView mTextViewTitle;
        @BindView(R.id.id_textview_number)
        public TextView mTextViewNumber;
        @BindView(R.id.id_view_leftView)
        public View mViewLeftView;
        @BindView(R.id.id_view_rightView)
        public View mViewRightView;
        @BindView(R.id.id_view_border)
        public View mViewBorder;
        @BindView(R.id.id_linearlayout_number_background)
        public View mLinearlayoutNumberBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
