/*
 * Binds the video dialog's eight view fields by looking up ids under a source view with type
 * checks, and clears all of them in unbind. The ids include if_image_start for the start icon.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class AdvertisingDialogVideo_ViewBinding implements Unbinder {
  private AdvertisingDialogVideo target;

  @UiThread
  public AdvertisingDialogVideo_ViewBinding(AdvertisingDialogVideo target) {
    // Delegates to the two-argument constructor with the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingDialogVideo_ViewBinding(AdvertisingDialogVideo target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, and the quoted
    // field text appears in the message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.id_text_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.id_image_close, "field 'mImageViewClose'", ImageView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.id_text_content, "field 'mTextViewContent'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.id_video, "field 'mVideoView'", VideoView.class);
    target.mFrameLayoutPlayer = Utils.findRequiredViewAsType(source, R.id.id_framelayout_player, "field 'mFrameLayoutPlayer'", FrameLayout.class);
    target.mImageViewStart = Utils.findRequiredViewAsType(source, R.id.if_image_start, "field 'mImageViewStart'", ImageView.class);
    target.mLinearLayoutNoLongerDisplay = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display, "field 'mLinearLayoutNoLongerDisplay'", LinearLayout.class);
    target.mCheckBoxNoLongerDisplayCheck = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display_check, "field 'mCheckBoxNoLongerDisplayCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on target makes unbind a one-time call; repeating it throws
    // IllegalStateException.
    AdvertisingDialogVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the dialog's methods, such as the player tap handler, would hit null
    // views.
    target.mTextViewTitle = null;
    target.mImageViewClose = null;
    target.mTextViewContent = null;
    target.mVideoView = null;
    target.mFrameLayoutPlayer = null;
    target.mImageViewStart = null;
    target.mLinearLayoutNoLongerDisplay = null;
    target.mCheckBoxNoLongerDisplayCheck = null;
  }
}
