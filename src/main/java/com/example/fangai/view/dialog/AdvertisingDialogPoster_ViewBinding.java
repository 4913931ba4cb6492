/*
 * Assigns the poster dialog's five view fields by id from a source view with type checks, and sets
 * them back to null in unbind.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class AdvertisingDialogPoster_ViewBinding implements Unbinder {
  private AdvertisingDialogPoster target;

  @UiThread
  public AdvertisingDialogPoster_ViewBinding(AdvertisingDialogPoster target) {
    // Takes the dialog window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingDialogPoster_ViewBinding(AdvertisingDialogPoster target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mImageViewPoster = Utils.findRequiredViewAsType(source, R.id.id_image_poster, "field 'mImageViewPoster'", ImageView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.id_image_close, "field 'mImageViewClose'", ImageView.class);
    target.mLinearLayoutNoLongerDisplay = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display, "field 'mLinearLayoutNoLongerDisplay'", LinearLayout.class);
    target.mCheckBoxNoLongerDisplayCheck = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display_check, "field 'mCheckBoxNoLongerDisplayCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first means a second unbind call throws instead of running twice.
    AdvertisingDialogPoster target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog's setters find null views.
    target.mScrollView = null;
    target.mImageViewPoster = null;
    target.mImageViewClose = null;
    target.mLinearLayoutNoLongerDisplay = null;
    target.mCheckBoxNoLongerDisplayCheck = null;
  }
}
