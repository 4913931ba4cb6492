/*
 * Finds each widget of the to-do task list screen in a view tree, stores it in a field of the
 * given activity, and routes the search field's editor action and the clicks on search, filter
 * icon and drawer controls to the activity's handlers. The constructor does all binding at once.
 * Views with listeners are also kept in fields here so unbind can detach those listeners. unbind
 * clears the activity's fields, then the listeners and references, and throws if called twice.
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

public class NodeCollectionTaskToDoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which marks this object as spent.
   */
  private NodeCollectionTaskToDoActivity target;

  /**
   * Held only for unbind, which removes its editor-action listener; the view fields that follow
   * hold views whose click listeners unbind removes.
   */
  private View viewEditTextSearch;

  private View viewButtonSearch;

  private View viewImageViewScreen;

  private View viewTextViewDrawerProvince;

  private View viewTextViewDrawerCity;

  private View viewTextViewDrawerCounty;

  private View viewTextViewDrawerTowns;

  private View viewTextViewDrawerVillage;

  private View viewButtonDrawerReset;

  private View viewButtonDrawerComplete;

  public NodeCollectionTaskToDoActivity_ViewBinding(NodeCollectionTaskToDoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout is
    // reachable; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectionTaskToDoActivity_ViewBinding(final NodeCollectionTaskToDoActivity target,
      View source) {
    this.target = target;

    // Reused per listener-bearing widget: looked up, cast into the activity field, kept here, then
    // given its listener.
    View view;
    // A missing id or a view of the wrong class throws at this point, with the field name in the
    // message, instead of leaving the field null.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's boolean is passed straight back; true marks the action handled so the
        // TextView takes no default action.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    viewButtonSearch = view;
    // Debounced: a second click that arrives before the first has been re-enabled on the main
    // thread is ignored, so onButtonSearchClick runs once per fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick(v);
      }
    });
    // No listener, so only the activity field refers to it and unbind just clears that field.
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    viewImageViewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument; the clicked view is not passed on.
        target.onImageviewScreenClick();
      }
    });
    // These four drawer views are bound without listeners; the activity reads their state itself.
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'"), R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLinearLayoutDrawerContent = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'"), R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    target.mEditTextDrawerEnterprise = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'"), R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    target.mEditTextDrawerTel = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'"), R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    viewTextViewDrawerProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The province handler gets no view; the city, county, towns and village handlers below
        // each receive the clicked view.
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

  @Override
  public void unbind() {
    NodeCollectionTaskToDoActivity target = this.target;
    // target is cleared before anything else, so a repeated call sees null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, any later use of the views in the activity throws NullPointerException.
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

    ((TextView) viewEditTextSearch).setOnEditorActionListener(null);
    viewEditTextSearch = null;
    // Listeners capture the activity, so each is removed before its view reference is dropped; the
    // editor-action listener just above is removed the same way.
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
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
    // From here on, this object references neither the activity nor any of its views.
    viewButtonDrawerComplete = null;
  }
}
