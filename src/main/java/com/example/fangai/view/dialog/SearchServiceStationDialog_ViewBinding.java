/*
 * Connects a search dialog's list, search box, refresh layout and empty-data panel to fields on
 * the dialog, and routes taps on its close and search buttons to the dialog's two handler methods.
 * The constructor looks up every view from one root view and fills the fields. unbind later clears
 * those fields and detaches both click listeners. Construction needs the dialog's content in
 * place, and unbind may run only once.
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

public class SearchServiceStationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchServiceStationDialog target;

  private View imageCloseView;

  private View buttonSearchView;

  public SearchServiceStationDialog_ViewBinding(SearchServiceStationDialog target) {
    // With no root given, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchServiceStationDialog_ViewBinding(final SearchServiceStationDialog target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    // The close button has no field on the dialog, so it is kept only in imageCloseView for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.id_image_close, "method 'onImageCloseClick'");
    imageCloseView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a double tap runs onImageCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "method 'onButtonSearchClick'");
    buttonSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchServiceStationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditTextSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayoutNoData = null;

    // Listeners are removed so a later tap cannot reach a dialog whose fields are already null.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
  }
}
