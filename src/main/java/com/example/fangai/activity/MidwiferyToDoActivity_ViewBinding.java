/*
 * Connects MidwiferyToDoActivity to its layout with the same ids and handler names as the
 * MidwiferyActivity binding, minus the number text and the add and to-do layouts. The constructor
 * finds each required view under a root, casts and assigns it to the activity, and wires the
 * search field, search button, screen image, drawer region pickers and drawer buttons to the
 * activity's handlers. Those ten listener-bearing views are also kept privately, so unbind can
 * detach their listeners after nulling the activity's fields. unbind is valid exactly once per
 * binding.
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

public class MidwiferyToDoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null here after unbind makes any further unbind call throw.
   */
  private MidwiferyToDoActivity target;

  /**
   * Held only so unbind can clear the listener attached to this view. Handler-less views such as
   * the title text, recycler or drawer layout are not stored.
   */
  private View editTextSearchView;

  private View buttonSearchView;

  private View imageViewScreenView;

  private View textViewDrawerProvinceView;

  private View textViewDrawerCityView;

  private View textViewDrawerCountyView;

  private View textViewDrawerTownsView;

  private View textViewDrawerVillageView;

  private View buttonDrawerResetView;

  private View buttonDrawerCompleteView;

  public MidwiferyToDoActivity_ViewBinding(MidwiferyToDoActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException with the description when an id is missing under
   * source, and castView throws on a wrong view class. A layout lacking any of these ids fails
   * during construction.
   */
  public MidwiferyToDoActivity_ViewBinding(final MidwiferyToDoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'");
    target.mTextviewTitleText = Utils.castView(view, R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = Utils.castView(view, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    // Stored so unbind can later remove the editor-action listener set on the next line.
    editTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returns the handler's result unchanged. Under Android's OnEditorActionListener contract,
        // true marks the action as handled.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    buttonSearchView = view;
    // The debouncing listener skips a click arriving before its posted re-enable has run on the
    // main thread. The flag is shared by every such listener, so quick taps on two bound views
    // collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick(v);
      }
    });
    // No handler is attached to the no-data layout, so it is set on the activity but not kept
    // here.
    view = Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'");
    target.mLinearLayoutNoData = Utils.castView(view, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    imageViewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no parameters, so the clicked view is not passed on.
        target.onImageviewScreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = Utils.castView(view, R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'");
    target.mLinearLayoutDrawerContent = Utils.castView(view, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'");
    target.mEditTextDrawerEnterprise = Utils.castView(view, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'");
    target.mEditTextDrawerTel = Utils.castView(view, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    // The five region pickers get separate handlers. Province's takes no argument, while city,
    // county, towns and village receive the clicked view.
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    textViewDrawerProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity' and method 'onTextViewDrawerCityClick'");
    target.mTextViewDrawerCity = Utils.castView(view, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity'", TextView.class);
    textViewDrawerCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerCityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty' and method 'onTextViewDrawerCountyClick'");
    target.mTextViewDrawerCounty = Utils.castView(view, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty'", TextView.class);
    textViewDrawerCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerCountyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns' and method 'onTextViewDrawerTownsClick'");
    target.mTextViewDrawerTowns = Utils.castView(view, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns'", TextView.class);
    textViewDrawerTownsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerTownsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage' and method 'onTextViewDrawerVillageClick'");
    target.mTextViewDrawerVillage = Utils.castView(view, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage'", TextView.class);
    textViewDrawerVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerVillageClick(v);
      }
    });
    // Reset and complete are bound last. Both pass the clicked view to the activity.
    view = Utils.findRequiredView(source, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset' and method 'onButtonDrawerResetClick'");
    target.mButtonDrawerReset = Utils.castView(view, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset'", Button.class);
    buttonDrawerResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDrawerResetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete' and method 'onButtonDrawerCompleteClick'");
    target.mButtonDrawerComplete = Utils.castView(view, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete'", Button.class);
    buttonDrawerCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDrawerCompleteClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity's fields below can
    // still be reached.
    MidwiferyToDoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views. Later reads in the
    // activity see null.
    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditTextSearch = null;
    target.mButtonSearch = null;
    target.mLinearLayoutNoData = null;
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

    ((TextView) editTextSearchView).setOnEditorActionListener(null);
    // The listeners captured the constructor's final target, not this.target, so they keep
    // reaching the activity until each is removed, as done for the editor one just above and the
    // click ones below.
    editTextSearchView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
    imageViewScreenView.setOnClickListener(null);
    imageViewScreenView = null;
    textViewDrawerProvinceView.setOnClickListener(null);
    textViewDrawerProvinceView = null;
    textViewDrawerCityView.setOnClickListener(null);
    textViewDrawerCityView = null;
    textViewDrawerCountyView.setOnClickListener(null);
    textViewDrawerCountyView = null;
    textViewDrawerTownsView.setOnClickListener(null);
    textViewDrawerTownsView = null;
    textViewDrawerVillageView.setOnClickListener(null);
    textViewDrawerVillageView = null;
    buttonDrawerResetView.setOnClickListener(null);
    buttonDrawerResetView = null;
    buttonDrawerCompleteView.setOnClickListener(null);
    buttonDrawerCompleteView = null;
  }
}
