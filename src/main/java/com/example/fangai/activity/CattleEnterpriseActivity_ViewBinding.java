/*
 * Connects CattleEnterpriseActivity's view fields and handlers to its layout. The constructor
 * looks up each required view by id, casts it into the matching field on the target, and attaches
 * listeners that forward taps and editor actions to the activity's methods. Views that get a
 * listener are also kept on this object so unbind can detach those listeners later. unbind is the
 * teardown step: it clears the target's fields and listeners, and it rejects a second call.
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

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.example.fangai.view.refresh.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CattleEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats a
   * null value here as a sign that unbind has already run.
   */
  private CattleEnterpriseActivity target;

  /**
   * Views that received a listener are held here as plain View references. unbind can then remove
   * each listener without reading the target's fields, which it has already nulled by that point.
   */
  private View viewEditTextSearch;

  private View viewButtonSearch;

  private View viewButtonAddEnterprise;

  private View viewImageViewScreen;

  private View viewTextViewDrawerProvince;

  private View viewTextViewDrawerCity;

  private View viewTextViewDrawerCounty;

  private View viewTextViewDrawerTowns;

  private View viewTextViewDrawerVillage;

  private View viewButtonDrawerReset;

  private View viewButtonDrawerComplete;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * lookups below find no views and throw.
   */
  public CattleEnterpriseActivity_ViewBinding(CattleEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredView, which throws when the id is absent from
   * source, and Utils.castView, which throws when the view is not of the requested class. The
   * string argument only names the field or method in that error message. Binding stops at the
   * first missing or mistyped view, and any fields set before it stay set.
   */
  public CattleEnterpriseActivity_ViewBinding(final CattleEnterpriseActivity target,
      View source) {
    this.target = target;

    // Reused local that holds the view just found, so the same instance is both stored in the
    // field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'");
    target.mTextviewTitleText = Utils.castView(view, R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    // The list is cast to SwipeRecyclerView, so the layout's view with this id must be that class
    // or a subclass.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's boolean is passed back unchanged; returning true tells the TextView that
        // the action was consumed.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    viewButtonSearch = view;
    // DebouncingOnClickListener drops a click that arrives before the previously accepted click
    // has been released on the main thread, so a quick double tap runs onButtonSearchClick once.
    // Every click listener below behaves the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler and the city, county, towns, village, reset and complete handlers receive
        // the tapped view. The add-enterprise, screen and province handlers take no argument.
        target.onButtonSearchClick(v);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_button_addEnterprise, "field 'mButtonAddEnterprise' and method 'onButtonAddEnterpriseClick'");
    target.mButtonAddEnterprise = Utils.castView(view, R.id.id_button_addEnterprise, "field 'mButtonAddEnterprise'", Button.class);
    viewButtonAddEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAddEnterpriseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    viewImageViewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageviewScreenClick();
      }
    });
    // The drawer layout and its content panel are bound as fields only; no listener is attached to
    // them here.
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'"), R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLinearLayoutDrawerContent = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'"), R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    viewTextViewDrawerProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity' and method 'onTextViewDrawerCityClick'");
    target.mTextViewDrawerCity = Utils.castView(view, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity'", TextView.class);
    viewTextViewDrawerCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerCityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty' and method 'onTextViewDrawerCountyClick'");
    target.mTextViewDrawerCounty = Utils.castView(view, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty'", TextView.class);
    viewTextViewDrawerCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerCountyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns' and method 'onTextViewDrawerTownsClick'");
    target.mTextViewDrawerTowns = Utils.castView(view, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns'", TextView.class);
    viewTextViewDrawerTowns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerTownsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage' and method 'onTextViewDrawerVillageClick'");
    target.mTextViewDrawerVillage = Utils.castView(view, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage'", TextView.class);
    viewTextViewDrawerVillage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDrawerVillageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset' and method 'onButtonDrawerResetClick'");
    target.mButtonDrawerReset = Utils.castView(view, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset'", Button.class);
    viewButtonDrawerReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDrawerResetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete' and method 'onButtonDrawerCompleteClick'");
    target.mButtonDrawerComplete = Utils.castView(view, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete'", Button.class);
    viewButtonDrawerComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDrawerCompleteClick(v);
      }
    });
  }

  /**
   * The target reference is read and cleared first. A second call then finds null and throws,
   * instead of touching the views again.
   */
  @Override
  public void unbind() {
    CattleEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after teardown; any activity code
    // that reads them afterwards gets null.
    target.mTextviewTitleText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEditTextSearch = null;
    target.mButtonSearch = null;
    target.mLinearLayoutNoData = null;
    target.mButtonAddEnterprise = null;
    target.mImageViewScreen = null;
    target.mDrawerLayout = null;
    target.mLinearLayoutDrawerContent = null;
    target.mTextViewDrawerProvince = null;
    target.mTextViewDrawerCity = null;
    target.mTextViewDrawerCounty = null;
    target.mTextViewDrawerTowns = null;
    target.mTextViewDrawerVillage = null;
    target.mButtonDrawerReset = null;
    target.mButtonDrawerComplete = null;

    ((TextView) viewEditTextSearch).setOnEditorActionListener(null);
    viewEditTextSearch = null;
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
    viewButtonAddEnterprise.setOnClickListener(null);
    viewButtonAddEnterprise = null;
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
