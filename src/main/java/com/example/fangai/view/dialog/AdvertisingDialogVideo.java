/*
 * Shows a video advertisement with a title, text, a close button and an optional "no longer
 * display" check row. setVideoUrl loads and starts the video, and a tap on the player frame
 * switches between pause and play. The start icon is shown only while playback is paused by that
 * tap.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;

/**
 * 广告弹窗
 */
public class AdvertisingDialogVideo extends Dialog {

    @BindView(R.id.id_text_title) public TextView mTextViewTitle;
    @BindView(R.id.id_image_close) public ImageView mImageViewClose;
    @BindView(R.id.id_text_content) public TextView mTextViewContent;
    @BindView(R.id.id_video) public VideoView mVideoView;
    @BindView(R.id.id_framelayout_player) public FrameLayout mFrameLayoutPlayer;
    @BindView(R.id.if_image_start) public ImageView mImageViewStart;
    @BindView(R.id.id_no_longer_display) public LinearLayout mLinearLayoutNoLongerDisplay;
    @BindView(R.id.id_no_longer_display_check) public CheckBox mCheckBoxNoLongerDisplayCheck;


    /**
     * Inflates and binds dialog_advertising_video, then sets the initial play state of the
     * controls.
     */
    public AdvertisingDialogVideo(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_advertising_video, null);
        setContentView(view);
        // 绑定控件
        ButterKnife.bind(this, view);
        // Hidden at first, since the icon is meant to appear only after a tap pauses the video.
        mImageViewStart.setVisibility(View.GONE);

        // Tap toggle: while playing it pauses and shows the start icon; otherwise it hides the
        // icon and starts playback, so icon and state stay matched.
        mFrameLayoutPlayer.setOnClickListener(view1 -> {
            if (mVideoView.isPlaying()){
                mImageViewStart.setVisibility(View.VISIBLE);
                mVideoView.pause();
            }else {
                mImageViewStart.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
    }

    /**
     * Reads the check box state at call time; the dialog keeps no copy.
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

    /**
     * 设置视频地址
     *
     * @param videoUrl 视频地址
     */
    public void setVideoUrl(String videoUrl) {
        // Sets the source, attaches a fresh MediaController for its playback controls, takes focus
        // and asks VideoView to start, which begins once the source is prepared.
        mVideoView.setVideoPath(videoUrl);
        MediaController mc = new MediaController(getContext());
        mVideoView.setMediaController(mc);
        mVideoView.requestFocus();
        mVideoView.start();
    }
}
