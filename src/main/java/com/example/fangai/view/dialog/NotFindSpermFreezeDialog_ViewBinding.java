/*
 * Finds the dialog's five widgets under a root view, stores them in its fields, and attaches click
 * handlers to four views. Each handler calls one dialog method: Yes, No, the date text and the
 * date clear button. Every listener is a ButterKnife DebouncingOnClickListener, which filters
 * rapid repeated clicks. The clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class NotFindSpermFreezeDialog_ViewBinding implements Unbinder {
  private NotFindSpermFreezeDialog target;

  /**
   * Kept only so unbind can remove the listeners it set.
   */
  private View mButtonYesView;
  private View mButtonNoView;
  private View mCollectionDateView;
  private View mCollectionDateClearView;

  public NotFindSpermFreezeDialog_ViewBinding(NotFindSpermFreezeDialog target) {
    // The root is the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotFindSpermFreezeDialog_ViewBinding(final NotFindSpermFreezeDialog target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.id_button_yes, "field 'mButtonYes' and method 'setButtonYesClick'");
    target.mButtonYes = Utils.castView(view, R.id.id_button_yes, "field 'mButtonYes'", Button.class);
    mButtonYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_no, "field 'mButtonNo' and method 'onButtonNoClick'");
    target.mButtonNo = Utils.castView(view, R.id.id_button_no, "field 'mButtonNo'", Button.class);
    mButtonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_collectionDate, "field 'mTextViewCollectionDate' and method 'onTextViewCollectionDateClick'");
    target.mTextViewCollectionDate = Utils.castView(view, R.id.id_textview_collectionDate, "field 'mTextViewCollectionDate'", TextView.class);
    mCollectionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewCollectionDateClick();
      }
    });
    target.mTextViewBullNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_bullNumber, "field 'mTextViewBullNumber'"), R.id.id_textview_bullNumber, "field 'mTextViewBullNumber'", TextView.class);
    target.mEditTextFrozenSpermSerialNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_frozenSpermSerialNumber, "field 'mEditTextFrozenSpermSerialNumber'"), R.id.id_textview_frozenSpermSerialNumber, "field 'mEditTextFrozenSpermSerialNumber'", EditText.class);
    // The clear button has no field in the dialog; only its listener is bound, but the view is
    // still required to exist.
    view = Utils.findRequiredView(source, R.id.id_button_collectionDate_clear, "method 'onTextViewCollectionDateClearClick'");
    mCollectionDateClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewCollectionDateClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotFindSpermFreezeDialog target = this.target;
    // A second unbind throws, because target is cleared immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonYes = null;
    target.mButtonNo = null;
    target.mTextViewCollectionDate = null;
    target.mTextViewBullNumber = null;
    target.mEditTextFrozenSpermSerialNumber = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    mButtonYesView.setOnClickListener(null);
    mButtonYesView = null;
    mButtonNoView.setOnClickListener(null);
    mButtonNoView = null;
    mCollectionDateView.setOnClickListener(null);
    mCollectionDateView = null;
    mCollectionDateClearView.setOnClickListener(null);
    mCollectionDateClearView = null;
  }
}
