/*
 * Connects CattleBaseActivity's six annotated fields to views found under a source view. It
 * attaches the search box's editor action and a debounced search button click to the activity's
 * handlers. It keeps references to those two views so that unbind can remove their listeners and
 * null the fields. unbind can succeed only once.
 */
package com.example.fangai.activity;

import android.view.KeyEvent;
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

public class CattleBaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks that the bindings were cleared.
   */
  private CattleBaseActivity target;

  /**
   * Keeps the search box view so that unbind can remove its editor listener.
   */
  private View view7f0800e8;

  /**
   * Keeps the search button view so that unbind can remove its click listener.
   */
  private View view7f0800d5;

  public CattleBaseActivity_ViewBinding(CattleBaseActivity target) {
    // Uses the window's decor view as the lookup root, the same root onCreate passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CattleBaseActivity_ViewBinding(final CattleBaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, for the error raised if the view is missing or has
    // the wrong type.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    view7f0800e8 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed back unchanged, so returning true consumes the
        // action.
        return target.onEditTextSearchEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    view7f0800d5 = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so a double tap
    // starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSearchClick(p0);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CattleBaseActivity target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditTextSearch = null;
    target.mButtonSearch = null;
    target.mLinearLayoutNoData = null;

    ((TextView) view7f0800e8).setOnEditorActionListener(null);
    view7f0800e8 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
