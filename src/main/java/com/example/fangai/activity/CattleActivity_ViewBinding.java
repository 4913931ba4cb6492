/*
 * Connects CattleActivity to its layout. The two-argument constructor finds each required view in
 * the source view, casts it into the activity's public fields, and attaches listeners that forward
 * editor actions, search clicks and add-cattle clicks to the activity's handlers. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses this once, clearing the
 * fields and detaching the listeners.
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

public class CattleActivity_ViewBinding implements Unbinder {
  private CattleActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach them; the add-cattle button has no
   * field on the target, only this reference.
   */
  private View view7f0800e8;

  private View view7f0800d5;

  private View view7f0800c7;

  public CattleActivity_ViewBinding(CattleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CattleActivity_ViewBinding(final CattleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view has a different type.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    view7f0800e8 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's result is returned as is, so false leaves the key event to default
        // handling.
        return target.onEditTextSearchEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    view7f0800d5 = view;
    // The debouncing listener collapses rapid repeated clicks into a single call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSearchClick(p0);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_button_addCattle, "method 'onButtonAddCattleClick'");
    view7f0800c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAddCattleClick();
      }
    });
  }

  @Override
  public void unbind() {
    CattleActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeat call be detected.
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
    view7f0800c7.setOnClickListener(null);
    view7f0800c7 = null;
  }
}
