/*
 * Connects FindSpermFreezeDialog's annotated fields to views looked up by id and routes clicks on
 * four views to the dialog's handler methods. The views that get listeners are kept so unbind can
 * detach them and clear the dialog's view fields.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class FindSpermFreezeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private FindSpermFreezeDialog target;

  /**
   * These fields hold the views given click listeners, so unbind can remove them.
   */
  private View view7f0800da;

  private View view7f0800d2;

  private View view7f0800cc;

  private View view7f08013a;

  public FindSpermFreezeDialog_ViewBinding(final FindSpermFreezeDialog target, View view) {
    this.target = target;

    View view1;
    // Each lookup fails with the quoted description if the id is missing from the view passed in.
    view1 = Utils.findRequiredView(view, R.id.id_button_yes, "field 'mButtonYes' and method 'setButtonYesClick'");
    target.mButtonYes = Utils.findRequiredViewAsType(view1, R.id.id_button_yes, "field 'mButtonYes'", Button.class);
    view7f0800da = view1;
    // The debouncing listener suppresses rapid repeat clicks before calling the dialog method.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonYesClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.id_button_no, "field 'mButtonNo' and method 'onButtonNoClick'");
    target.mButtonNo = Utils.findRequiredViewAsType(view1, R.id.id_button_no, "field 'mButtonNo'", Button.class);
    view7f0800d2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNoClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.id_textview_collectionDate, "field 'mTextViewCollectionDate' and method 'onTextViewCollectionDateClick'");
    target.mTextViewCollectionDate = Utils.findRequiredViewAsType(view1, R.id.id_textview_collectionDate, "field 'mTextViewCollectionDate'", TextView.class);
    view7f08013a = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewCollectionDateClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlaceholderView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.id_placeholder_view, "field 'mPlaceholderView'"), R.id.id_placeholder_view, "field 'mPlaceholderView'", FrameLayout.class);
    target.mEditTextBullNumber = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.id_edittext_bullNumber, "field 'mEditTextBullNumber'"), R.id.id_edittext_bullNumber, "field 'mEditTextBullNumber'", EditText.class);
    // The clear button has no field in the dialog; only its click method is bound.
    view1 = Utils.findRequiredView(view, R.id.id_button_collectionDate_clear, "method 'onTextViewCollectionDateClearClick'");
    view7f0800cc = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewCollectionDateClearClick();
      }
    });
  }

  /**
   * Looks up views under the dialog window's decor view, so the dialog's content must already be
   * set.
   */
  public FindSpermFreezeDialog_ViewBinding(FindSpermFreezeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    FindSpermFreezeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the dialog stop holding the views after unbinding.
    target.mButtonYes = null;
    target.mButtonNo = null;
    target.mTextViewCollectionDate = null;
    target.mRecyclerView = null;
    target.mPlaceholderView = null;
    target.mEditTextBullNumber = null;

    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
