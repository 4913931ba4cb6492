/*
 * Wires OfflineCacheActivity to its layout with Butter Knife. The constructor finds each required
 * view by resource id, casts it to the field's type and stores it in the activity's field. It also
 * attaches click listeners that forward to the activity's handler methods. The activity's fields
 * are usable only between construction and a single call to unbind, which nulls them and detaches
 * the four click listeners. The four views that carry listeners are also held here, so unbind can
 * still reach them after the activity's fields are cleared.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class OfflineCacheActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as the sign that bindings were
   * already cleared, so a second call throws.
   */
  private OfflineCacheActivity target;

  /**
   * Kept apart from target.mButtonSearch because unbind nulls the activity field before it removes
   * this view's listener; the same applies to the other three listener views below.
   */
  private View viewButtonSearch;

  private View viewLinearLayoutNode;

  private View viewLinearLayoutRegistered;

  private View viewButtonSubmitAll;

  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCacheActivity_ViewBinding(final OfflineCacheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying the quoted description if the id
    // is not found under source, and castView throws if the view is not a TextView. A layout
    // mismatch therefore fails at bind time rather than on first use.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEditTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch'"), R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    viewButtonSearch = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onButtonSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonSearchClick(view);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_node, "field 'mLinearLayoutNode' and method 'onLinearLayoutNodeClick'");
    target.mLinearLayoutNode = Utils.castView(view, R.id.id_linearLayout_node, "field 'mLinearLayoutNode'", LinearLayout.class);
    viewLinearLayoutNode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the search handler, this one takes no argument, so the clicked view is not passed
        // on.
        target.onLinearLayoutNodeClick();
      }
    });
    // Bound as a plain View, so no cast is done and any view type at this id is accepted.
    target.mViewNodeBorder = Utils.findRequiredView(source, R.id.id_view_node_border, "field 'mViewNodeBorder'");
    view = Utils.findRequiredView(source, R.id.id_linearLayout_registered, "field 'mLinearLayoutRegistered' and method 'onLinearLayoutRegisteredClick'");
    target.mLinearLayoutRegistered = Utils.castView(view, R.id.id_linearLayout_registered, "field 'mLinearLayoutRegistered'", LinearLayout.class);
    viewLinearLayoutRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearLayoutRegisteredClick();
      }
    });
    target.mViewRegisteredBorder = Utils.findRequiredView(source, R.id.id_view_registered_border, "field 'mViewRegisteredBorder'");
    target.mTextViewNode = Utils.castView(Utils.findRequiredView(source, R.id.id_text_node, "field 'mTextViewNode'"), R.id.id_text_node, "field 'mTextViewNode'", TextView.class);
    target.mTextViewRegistered = Utils.castView(Utils.findRequiredView(source, R.id.id_text_registered, "field 'mTextViewRegistered'"), R.id.id_text_registered, "field 'mTextViewRegistered'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_button_submitAll, "field 'mButtonSubmitAll' and method 'onButtonSubmitAllClick'");
    target.mButtonSubmitAll = Utils.castView(view, R.id.id_button_submitAll, "field 'mButtonSubmitAll'", Button.class);
    viewButtonSubmitAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonSubmitAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // Reading and clearing target first makes unbind one-shot: a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is no longer
    // bound.
    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditTextSearch = null;
    target.mButtonSearch = null;
    target.mLinearLayoutNoData = null;
    target.mLinearLayoutNode = null;
    target.mViewNodeBorder = null;
    target.mLinearLayoutRegistered = null;
    target.mViewRegisteredBorder = null;
    target.mTextViewNode = null;
    target.mTextViewRegistered = null;
    target.mButtonSubmitAll = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
    viewLinearLayoutNode.setOnClickListener(null);
    viewLinearLayoutNode = null;
    viewLinearLayoutRegistered.setOnClickListener(null);
    viewLinearLayoutRegistered = null;
    viewButtonSubmitAll.setOnClickListener(null);
    viewButtonSubmitAll = null;
  }
}
