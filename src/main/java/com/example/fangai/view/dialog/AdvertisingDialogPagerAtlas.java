/*
 * Shows an advertisement dialog with a title, body text, a close button, an optional "no longer
 * display" check row and an image carousel that turns its own pages. setViewPager turns a
 * comma-separated URL string into pages of a ViewPager2 that seem endless, builds one indicator
 * dot per image and keeps one page callback that lights dot position % count. It also starts one
 * background thread that posts a message every three seconds to a Handler, and the Handler moves
 * the pager forward on the Handler's own thread. Every setter touches views bound in the
 * constructor, so none may be called before construction ends.
 */
package com.example.fangai.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.bean.data.AdvertisementData;
import com.example.fangai.utils.GlideOptionsUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

public class AdvertisingDialogPagerAtlas extends Dialog{



    public AdvertisementData advertisementData = null;
    @BindView(R.id.id_text_title)
    public TextView mTextViewTitle;
    @BindView(R.id.id_image_close)
    public ImageView mImageViewClose;
    @BindView(R.id.pagers)
    public ViewPager2 pagers;
    @BindView(R.id.pointers)
    public LinearLayout pointers;
    @BindView(R.id.id_cardView_atlas)
    public CardView atlas;
    @BindView(R.id.id_text_content)
    public TextView mTextViewContent;
    @BindView(R.id.id_no_longer_display)
    public LinearLayout mLinearLayoutNoLongerDisplay;
    @BindView(R.id.id_no_longer_display_check)
    public CheckBox mCheckBoxNoLongerDisplayCheck;


    /**
     * Shows the card only when ObjectUtils.isNotEmpty(strings) is true, otherwise hides it. strings is a
     * comma-separated list of image URLs, so "a,b,c" gives three pages and three dots. Java's
     * split drops trailing empty entries but keeps empty ones between commas.
     */
    @SuppressLint("ResourceType")
    public void setViewPager(String strings) {
        if (ObjectUtils.isNotEmpty(strings)) {
            atlas.setVisibility(View.VISIBLE);
            //1.准备数据
            String imgUrls[] = strings.split(",");
            int count = imgUrls.length;
            //2.创建适配器
            RecyclerView.Adapter adapter = new RecyclerView.Adapter<ViewHolder>() {

                // Reporting Integer.MAX_VALUE items lets the user and the timer keep paging
                // forward; onBindViewHolder wraps each position back onto the real images.
                @Override
                public int getItemCount() {
                    return Integer.MAX_VALUE;
                }

                @NonNull
                @Override
                public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.adv_item, viewGroup, false);
                    return new ViewHolder(view);
                }

                @SuppressLint("ResourceType")
                @Override
                public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
                    // With three URLs, position 7 gives 7 % 3 = 1, so the second image loads;
                    // Glide loads it in the background into the recycled holder's ImageView.
                    Glide.with(getContext())
                            .load(imgUrls[i % count])
                            .apply(GlideOptionsUtils.baseOptions())
                            .into(viewHolder.mImageView);
                }

            };
            // Each call installs a new adapter, so the pages always reflect the latest URL string.
            pagers.setAdapter(adapter);
            //3.添加点
            pointers.removeAllViews();
            // One 10dp-square dot per image, 5dp apart; removeAllViews just before stops repeated
            // calls from stacking up old dots.
            for (int i = 0; i < count; i++) {
                ImageView img = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                params.setMarginEnd(SizeUtils.dp2px(5));
                img.setLayoutParams(params);
                pointers.addView(img);
            }
            //4.翻页时更新指示点
            ViewPager2.OnPageChangeCallback e = new ViewPager2.OnPageChangeCallback() {
                // Clears every dot first, then lights the one for position % count, so exactly one
                // dot shows as selected, even for positions far past count.
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    //切换点
                    for (int i = 0; i < pointers.getChildCount(); i++) {
                        ImageView child = (ImageView) pointers.getChildAt(i);
                        child.setImageResource(R.drawable.dot_unselected);
                    }
                    ImageView child = (ImageView) pointers.getChildAt(position % count);
                    child.setImageResource(R.drawable.dot_selected);
                }
            };
            // Unregistering the previous callback keeps a single listener, so dots from an earlier
            // call are never highlighted twice or by a stale count.
            if (pageChangeCallback != null) {
                pagers.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = e;
            pagers.registerOnPageChangeCallback(e);
            // The null check starts the ticker only once per dialog; later calls reuse the running
            // thread and its shared index.
            if (thread == null) {
                thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        while (true) {
                            try {
                                // Sleeps three seconds between ticks; an interrupt is only
                                // printed, and the loop goes on to send the next tick.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Views must not be touched from this thread, so the tick is handed to
                            // the handler, which runs on its looper's thread.
                            Message msg = new Message();
                            msg.what = COMPLETED_1;
                            handler.sendMessage(msg);
                        }
                    }
                };
                thread.start();
            }
        } else {
            atlas.setVisibility(View.GONE);
        }
    }
    private static final int COMPLETED_1 = 1;
    private Thread thread;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Next page the timer moves to; starting at 1 makes the first tick go from page 0 to page 1,
     * then 2, 3 and so on, with the adapter's modulo choosing the image.
     */
    private int index = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED_1) {
                pagers.setCurrentItem(index);
                index++;
            }
        }
    };

    /**
     * Holds one inflated adv_item page and its id_image ImageView, which onBindViewHolder fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public View v;
        public ViewHolder(View v) {
            super(v);
            this.v = v;
            mImageView = (ImageView) v.findViewById(R.id.id_image);
        }
    }


    /**
     * Inflates dialog_advertising_atlas with no parent, makes it the content view and binds the
     * annotated fields from it.
     */
    public AdvertisingDialogPagerAtlas(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_advertising_atlas, null);
        setContentView(view);
        // 绑定控件
        ButterKnife.bind(this, view);
    }
    /**
     * Reports whether the "no longer display" box is ticked at the moment of the call; the dialog
     * stores nothing itself.
     */
    public boolean getCheckBoxCheck(){
        return mCheckBoxNoLongerDisplayCheck.isChecked();
    }

    /**
     * 关闭事件
     *
     * @param clickEvent 事件
     */
    public void setCloseClickEvent(View.OnClickListener clickEvent) {
        mImageViewClose.setOnClickListener(clickEvent);
    }

    /**
     * 是否显示不再提示
     *
     * @param isDisplay 是否显示
     */
    public void setNoLongerDisplay(boolean isDisplay){
        // GONE also frees the row's space in the layout, unlike INVISIBLE.
        mLinearLayoutNoLongerDisplay.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题文字
     *
     * @param title 标题文本
     */
    public void setTitleText(String title) {
        mTextViewTitle.setText(title);
    }


    /**
     * 设置内容文本
     *
     * @param content 内容文本
     */
    public void setContentText(String content) {
        mTextViewContent.setText(content);
    }

}
