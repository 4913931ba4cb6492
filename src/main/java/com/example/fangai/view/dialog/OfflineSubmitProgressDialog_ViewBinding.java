/*
 * Finds the progress dialog's recycler view, two counter text views and close button under a root
 * view and stores them in the dialog's fields. The button gets a debouncing click listener that
 * calls onButtonClick. unbind nulls the fields and detaches that listener. Every id must be
 * present in the layout, or the lookup throws.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class OfflineSubmitProgressDialog_ViewBinding implements Unbinder {
  private OfflineSubmitProgressDialog target;

  /**
   * Held so unbind can remove the button's listener.
   */
  private View mButtonView;

  public OfflineSubmitProgressDialog_ViewBinding(OfflineSubmitProgressDialog target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineSubmitProgressDialog_ViewBinding(final OfflineSubmitProgressDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_button, "field 'mButton' and method 'onButtonClick'");
    target.mButton = Utils.castView(view, R.id.id_button, "field 'mButton'", Button.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewSum = Utils.castView(Utils.findRequiredView(source, R.id.id_text_sum, "field 'mTextViewSum'"), R.id.id_text_sum, "field 'mTextViewSum'", TextView.class);
    target.mTextViewOkNum = Utils.castView(Utils.findRequiredView(source, R.id.id_text_okNum, "field 'mTextViewOkNum'"), R.id.id_text_okNum, "field 'mTextViewOkNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineSubmitProgressDialog target = this.target;
    // A second call throws, because target is cleared immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mRecyclerView = null;
    target.mTextViewSum = null;
    target.mTextViewOkNum = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
