/*
 * Shows a poster advertisement: an image loaded by Glide inside a scroll view, a close button and
 * an optional "no longer display" check row. The constructor inflates and binds the layout, and
 * the setters then wire the close click, show or hide the check row and load the poster.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;
import com.example.fangai.utils.GlideOptionsUtils;

import com.bumptech.glide.Glide;

/**
 * 广告弹窗
 *
 **/
public class AdvertisingDialogPoster extends Dialog {

    @BindView(R.id.id_scrollview) public ScrollView mScrollView;
    @BindView(R.id.id_image_poster) public ImageView mImageViewPoster;
    @BindView(R.id.id_image_close) public ImageView mImageViewClose;
    @BindView(R.id.id_no_longer_display) public LinearLayout mLinearLayoutNoLongerDisplay;
    @BindView(R.id.id_no_longer_display_check) public CheckBox mCheckBoxNoLongerDisplayCheck;


    /**
     * Inflates dialog_advertising_poster, sets it as the content view and binds the five annotated
     * fields, which every setter below needs.
     */
    public AdvertisingDialogPoster(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_advertising_poster, null);
        setContentView(view);
        // 绑定控件
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the check box's current state at call time, so read it before the dialog goes away.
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
        mLinearLayoutNoLongerDisplay.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置海报图片
     *
     * @param url 图片地址
     */
    public void setPosterImage(String url) {
        // Glide fetches the URL in the background with the shared base options and puts the result
        // into the poster view; the request follows the dialog context's lifecycle.
        Glide.with(getContext())
                .load(url)
                .apply(GlideOptionsUtils.baseOptions())
                .into(mImageViewPoster);
    }
}
