/*
 * Wires PregnancyExaminationActivity to its layout with Butter Knife. The constructor finds each
 * required view by id, casts it and assigns it to the activity's field. It attaches listeners that
 * forward clicks and the search box's editor actions to the activity's handlers. Besides the list,
 * refresh layout and search controls, it binds a DrawerLayout whose content holds two edit texts,
 * five clickable text views and two buttons. All state lives in target and the twelve
 * listener-view fields, which are set in the constructor. unbind may be called only once; it nulls
 * the activity's fields and detaches every listener.
 */
package com.example.fangai.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

public class PregnancyExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private PregnancyExaminationActivity target;

  /**
   * Held as a plain View, so unbind must cast it back to TextView to clear the editor-action
   * listener, which is a TextView method.
   */
  private View viewEditTextSearch;

  /**
   * These fields keep their own references because unbind nulls the activity's fields before
   * detaching listeners, and it needs the views for that step.
   */
  private View viewButtonSearch;

  private View viewLinearLayoutAdd;

  private View viewLinearLayoutToDo;

  private View viewImageViewScreen;

  private View viewTextViewDrawerProvince;

  private View viewTextViewDrawerCity;

  private View viewTextViewDrawerCounty;

  private View viewTextViewDrawerTowns;

  private View viewTextViewDrawerVillage;

  private View viewButtonDrawerReset;

  private View viewButtonDrawerComplete;

  public PregnancyExaminationActivity_ViewBinding(PregnancyExaminationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first;
    // otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public PregnancyExaminationActivity_ViewBinding(final PregnancyExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field if the id is
    // missing under source, and castView throws on a type mismatch. A layout that lacks any view
    // below fails the whole binding here.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the handler, so a missing view reports which method
    // binding could not be made.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The result is passed straight back: true tells the TextView the action was handled, and
        // false lets its default handling run. Per Android, event is null when the action did not
        // come from a key press, so the handler must allow for that.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    // Looked up and assigned only; no listener, so unbind just nulls the activity field.
    target.mTextViewNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_number, "field 'mTextViewNumber'"), R.id.id_textview_number, "field 'mTextViewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    viewButtonSearch = view;
    // The debouncing listener ignores clicks that come before it re-enables itself, so a rapid
    // double tap calls onButtonSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonSearchClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd' and method 'onLinearLayoutAddClick'");
    target.mLinearLayoutAdd = Utils.castView(view, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd'", LinearLayout.class);
    viewLinearLayoutAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // This handler receives the clicked view, as do the search, to-do, city, county, towns,
        // village, reset and complete handlers.
        target.onLinearLayoutAddClick(view);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo' and method 'onLinearLayoutToDoClick'");
    target.mLinearLayoutToDo = Utils.castView(view, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo'", LinearLayout.class);
    viewLinearLayoutToDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLinearLayoutToDoClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    viewImageViewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Called with no argument, unlike most other click handlers here.
        target.onImageviewScreenClick();
      }
    });
    // The drawer, its content panel and the two drawer edit texts are only looked up and assigned;
    // no listeners are attached to them.
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'"), R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLinearLayoutDrawerContent = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'"), R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    target.mEditTextDrawerEnterprise = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'"), R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    target.mEditTextDrawerTel = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'"), R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    viewTextViewDrawerProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The province handler takes no view, while the city, county, towns and village handlers
        // below receive the clicked view; a signature change in the activity must match this call.
        target.onTextViewDrawerProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity' and method 'onTextViewDrawerCityClick'");
    target.mTextViewDrawerCity = Utils.castView(view, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity'", TextView.class);
    viewTextViewDrawerCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerCityClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty' and method 'onTextViewDrawerCountyClick'");
    target.mTextViewDrawerCounty = Utils.castView(view, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty'", TextView.class);
    viewTextViewDrawerCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerCountyClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns' and method 'onTextViewDrawerTownsClick'");
    target.mTextViewDrawerTowns = Utils.castView(view, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns'", TextView.class);
    viewTextViewDrawerTowns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerTownsClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage' and method 'onTextViewDrawerVillageClick'");
    target.mTextViewDrawerVillage = Utils.castView(view, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage'", TextView.class);
    viewTextViewDrawerVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerVillageClick(view);
      }
    });
    // Reset and complete follow the same pattern; each keeps its view in its own field so unbind
    // can detach the listener later.
    view = Utils.findRequiredView(source, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset' and method 'onButtonDrawerResetClick'");
    target.mButtonDrawerReset = Utils.castView(view, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset'", Button.class);
    viewButtonDrawerReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonDrawerResetClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete' and method 'onButtonDrawerCompleteClick'");
    target.mButtonDrawerComplete = Utils.castView(view, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete'", Button.class);
    viewButtonDrawerComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonDrawerCompleteClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    PregnancyExaminationActivity target = this.target;
    // Reading and clearing target before anything else makes unbind one-shot; a repeated call
    // throws instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from keeping views of a layout it no longer
    // uses; the order among these assignments does not matter.
    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditTextSearch = null;
    target.mTextViewNumber = null;
    target.mButtonSearch = null;
    target.mLinearLayoutAdd = null;
    target.mLinearLayoutNoData = null;
    target.mLinearLayoutToDo = null;
    target.mImageViewScreen = null;
    target.mDrawerLayout = null;
    target.mLinearLayoutDrawerContent = null;
    target.mEditTextDrawerEnterprise = null;
    target.mEditTextDrawerTel = null;
    target.mTextViewDrawerProvince = null;
    target.mTextViewDrawerCity = null;
    target.mTextViewDrawerCounty = null;
    target.mTextViewDrawerTowns = null;
    target.mTextViewDrawerVillage = null;
    target.mButtonDrawerReset = null;
    target.mButtonDrawerComplete = null;

    ((TextView) viewEditTextSearch).setOnEditorActionListener(null);
    viewEditTextSearch = null;
    // The anonymous listeners capture target, so each must be removed; otherwise the views would
    // keep the activity reachable after unbind.
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
    viewLinearLayoutAdd.setOnClickListener(null);
    viewLinearLayoutAdd = null;
    viewLinearLayoutToDo.setOnClickListener(null);
    viewLinearLayoutToDo = null;
    viewImageViewScreen.setOnClickListener(null);
    viewImageViewScreen = null;
    viewTextViewDrawerProvince.setOnClickListener(null);
    viewTextViewDrawerProvince = null;
    viewTextViewDrawerCity.setOnClickListener(null);
    viewTextViewDrawerCity = null;
    viewTextViewDrawerCounty.setOnClickListener(null);
    viewTextViewDrawerCounty = null;
    viewTextViewDrawerTowns.setOnClickListener(null);
    viewTextViewDrawerTowns = null;
    viewTextViewDrawerVillage.setOnClickListener(null);
    viewTextViewDrawerVillage = null;
    viewButtonDrawerReset.setOnClickListener(null);
    viewButtonDrawerReset = null;
    viewButtonDrawerComplete.setOnClickListener(null);
    viewButtonDrawerComplete = null;
  }
}
