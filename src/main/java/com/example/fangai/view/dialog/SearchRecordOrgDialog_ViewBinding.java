/*
 * Connects SearchRecordOrgDialog's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, casts it and writes it into the dialog's public
 * fields, then attaches click listeners that call onImageCloseClick and onButtonSearchClick.
 * unbind undoes this exactly once by clearing the fields and removing both listeners.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

public class SearchRecordOrgDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks the bindings as cleared.
   */
  private SearchRecordOrgDialog target;

  /**
   * Held only so unbind can remove this view's click listener; view7f0800d5 is kept for the same
   * reason.
   */
  private View view7f0800f3;

  private View view7f0800d5;

  /**
   * Searches the dialog window's decor view. The dialog itself binds through ButterKnife.bind with
   * its inflated view instead.
   */
  public SearchRecordOrgDialog_ViewBinding(SearchRecordOrgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRecordOrgDialog_ViewBinding(final SearchRecordOrgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type, so a mismatched layout fails at bind time.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch'"), R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_image_close, "method 'onImageCloseClick'");
    view7f0800f3 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "method 'onButtonSearchClick'");
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRecordOrgDialog target = this.target;
    // A second unbind throws. target is cleared before the fields so that a later call sees the
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditTextSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayoutNoData = null;

    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
