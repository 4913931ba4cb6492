/*
 * Binds a BreedingToDoActivity to its layout. The constructor looks up each required view by
 * resource id under a root view and stores it in the activity's fields. It also attaches listeners
 * that forward search, filter-drawer and button events to the activity's handler methods. Views
 * that get a listener are also kept in this object's own fields so that unbind can detach those
 * listeners later. unbind may run once after construction; it clears the activity's view fields,
 * removes the listeners and drops the activity reference.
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

public class BreedingToDoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind, which treats null as the
   * already-unbound marker.
   */
  private BreedingToDoActivity target;

  /**
   * Each of these fields holds the view a listener was attached to, so unbind can still detach it
   * after the activity's matching field has been nulled.
   */
  private View mEditTextSearchView;

  private View mButtonSearchView;

  private View mImageViewScreenView;

  private View mTextViewDrawerCityView;

  private View mTextViewDrawerProvinceView;

  private View mTextViewDrawerCountyView;

  private View mTextViewDrawerTownsView;

  private View mTextViewDrawerVillageView;

  private View mButtonDrawerResetView;

  private View mButtonDrawerCompleteView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  public BreedingToDoActivity_ViewBinding(BreedingToDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required: it throws if the id is absent or the view has the wrong
   * type, and the quoted text names the field and method for that error message.
   */
  public BreedingToDoActivity_ViewBinding(final BreedingToDoActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener; its value is saved into the matching field
    // of this object before the next lookup overwrites it.
    View view;
    target.mTextviewTitleText = Utils.findRequiredViewAsType(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Fetched untyped first so the same view can be cast into the activity field and also receive
    // the editor-action listener.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    mEditTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value passes straight through, so returning true tells the text
        // view the editor action was handled.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    mButtonSearchView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonSearchClick(clickedView);
      }
    });
    target.mLinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    mImageViewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other click handlers, this one is called without the clicked view.
        target.onImageviewScreenClick();
      }
    });
    // The drawer, its content panel and the two input fields get no listeners; the activity
    // reaches them only through its fields.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLinearLayoutDrawerContent = Utils.findRequiredViewAsType(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    target.mEditTextDrawerEnterprise = Utils.findRequiredViewAsType(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    target.mEditTextDrawerTel = Utils.findRequiredViewAsType(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    // City, province, county, towns and village each forward clicks to their own handler, in the
    // same lookup, cast, save and listen order as the search views above.
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity' and method 'onTextViewDrawerCityClick'");
    target.mTextViewDrawerCity = Utils.castView(view, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity'", TextView.class);
    mTextViewDrawerCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDrawerCityClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    mTextViewDrawerProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The province handler, like the screen handler, takes no view argument.
        target.onTextViewDrawerProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty' and method 'onTextViewDrawerCountyClick'");
    target.mTextViewDrawerCounty = Utils.castView(view, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty'", TextView.class);
    mTextViewDrawerCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDrawerCountyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns' and method 'onTextViewDrawerTownsClick'");
    target.mTextViewDrawerTowns = Utils.castView(view, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns'", TextView.class);
    mTextViewDrawerTownsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDrawerTownsClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage' and method 'onTextViewDrawerVillageClick'");
    target.mTextViewDrawerVillage = Utils.castView(view, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage'", TextView.class);
    mTextViewDrawerVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDrawerVillageClick(clickedView);
      }
    });
    // Reset and complete are the drawer's two action buttons, wired the same way as the region
    // views.
    view = Utils.findRequiredView(source, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset' and method 'onButtonDrawerResetClick'");
    target.mButtonDrawerReset = Utils.castView(view, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset'", Button.class);
    mButtonDrawerResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonDrawerResetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete' and method 'onButtonDrawerCompleteClick'");
    target.mButtonDrawerComplete = Utils.castView(view, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete'", Button.class);
    mButtonDrawerCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonDrawerCompleteClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the activity's fields are still reachable
    // through the local.
    BreedingToDoActivity target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding on to the view tree after
    // unbinding.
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
    target.mTextViewDrawerCity = null;
    target.mTextViewDrawerProvince = null;
    target.mTextViewDrawerCounty = null;
    target.mTextViewDrawerTowns = null;
    target.mTextViewDrawerVillage = null;
    target.mButtonDrawerReset = null;
    target.mButtonDrawerComplete = null;

    ((TextView) mEditTextSearchView).setOnEditorActionListener(null);
    mEditTextSearchView = null;
    // Each anonymous listener captured the target parameter, so removing it drops the view's
    // indirect reference to the activity.
    mButtonSearchView.setOnClickListener(null);
    mButtonSearchView = null;
    mImageViewScreenView.setOnClickListener(null);
    mImageViewScreenView = null;
    mTextViewDrawerCityView.setOnClickListener(null);
    mTextViewDrawerCityView = null;
    mTextViewDrawerProvinceView.setOnClickListener(null);
    mTextViewDrawerProvinceView = null;
    mTextViewDrawerCountyView.setOnClickListener(null);
    mTextViewDrawerCountyView = null;
    mTextViewDrawerTownsView.setOnClickListener(null);
    mTextViewDrawerTownsView = null;
    mTextViewDrawerVillageView.setOnClickListener(null);
    mTextViewDrawerVillageView = null;
    mButtonDrawerResetView.setOnClickListener(null);
    mButtonDrawerResetView = null;
    mButtonDrawerCompleteView.setOnClickListener(null);
    mButtonDrawerCompleteView = null;
  }
}
