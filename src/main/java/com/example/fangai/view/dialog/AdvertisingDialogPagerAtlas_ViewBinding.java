/*
 * Fills the atlas dialog's eight view fields by looking up each id under a source view, with a
 * type check, and sets them all back to null in unbind. This fills the same fields that the
 * dialog's @BindView annotations name.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class AdvertisingDialogPagerAtlas_ViewBinding implements Unbinder {
  private AdvertisingDialogPagerAtlas target;

  @UiThread
  public AdvertisingDialogPagerAtlas_ViewBinding(AdvertisingDialogPagerAtlas target) {
    // Uses the dialog window's decor view as the root, so any id in the window's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingDialogPagerAtlas_ViewBinding(AdvertisingDialogPagerAtlas target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that carries the quoted field description if
    // the id is absent or the view has another type, so a layout change is caught at binding time.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.id_text_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.id_image_close, "field 'mImageViewClose'", ImageView.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager2.class);
    target.pointers = Utils.findRequiredViewAsType(source, R.id.pointers, "field 'pointers'", LinearLayout.class);
    target.atlas = Utils.findRequiredViewAsType(source, R.id.id_cardView_atlas, "field 'atlas'", CardView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.id_text_content, "field 'mTextViewContent'", TextView.class);
    target.mLinearLayoutNoLongerDisplay = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display, "field 'mLinearLayoutNoLongerDisplay'", LinearLayout.class);
    target.mCheckBoxNoLongerDisplayCheck = Utils.findRequiredViewAsType(source, R.id.id_no_longer_display_check, "field 'mCheckBoxNoLongerDisplayCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of quietly
    // doing nothing.
    AdvertisingDialogPagerAtlas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views; any setter called afterwards
    // will hit a null field.
    target.mTextViewTitle = null;
    target.mImageViewClose = null;
    target.pagers = null;
    target.pointers = null;
    target.atlas = null;
    target.mTextViewContent = null;
    target.mLinearLayoutNoLongerDisplay = null;
    target.mCheckBoxNoLongerDisplayCheck = null;
  }
}
