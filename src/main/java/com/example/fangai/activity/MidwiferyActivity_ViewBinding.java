/*
 * Connects MidwiferyActivity to its inflated layout. The constructor looks up each required view
 * by id under a root view and casts it to the field's type. It stores the result on the activity
 * and attaches listeners that forward the search field's editor actions and every click to the
 * matching activity handler. Views that received a listener are also kept in private fields,
 * because unbind needs them to detach those listeners again. The binding is live from construction
 * until unbind, which clears the activity's view fields and all listeners and may run only once.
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

public class MidwiferyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets this to null,
   * and that null is how a second unbind call is detected.
   */
  private MidwiferyActivity target;

  /**
   * This and the view fields below are held only because their view got a listener in the
   * constructor. Views without a handler, such as the title text, recycler or drawer layout, are
   * written to the activity and not kept here.
   */
  private View editTextSearchView;

  private View buttonSearchView;

  private View linearLayoutAddView;

  private View linearLayoutToDoView;

  private View imageViewScreenView;

  private View textViewDrawerProvinceView;

  private View textViewDrawerCityView;

  private View textViewDrawerCountyView;

  private View textViewDrawerTownsView;

  private View textViewDrawerVillageView;

  private View buttonDrawerResetView;

  private View buttonDrawerCompleteView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the first required lookup finds nothing and throws.
   */
  public MidwiferyActivity_ViewBinding(MidwiferyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws IllegalStateException with the given description when the id is
   * absent under source. Each castView throws when the view has a different class. A layout
   * lacking any of these ids therefore fails here, not later through a null field.
   */
  public MidwiferyActivity_ViewBinding(final MidwiferyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run one after another and reuse the single local view, so every listener is attached
    // right after its field is stored.
    view = Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'");
    target.mTextviewTitleText = Utils.castView(view, R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = Utils.castView(view, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both of its uses.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    // Stored so unbind can remove the editor-action listener set on the next line.
    editTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean is returned as is. Under Android's OnEditorActionListener
        // contract, true marks the action as handled.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_number, "field 'mTextViewNumber'");
    target.mTextViewNumber = Utils.castView(view, R.id.id_textview_number, "field 'mTextViewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    buttonSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread has run, so a fast double tap calls onButtonSearchClick once. Its guard is a
    // single flag shared by all such listeners, so quick taps on two different bound views also
    // collapse into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd' and method 'onLinearLayoutAddClick'");
    target.mLinearLayoutAdd = Utils.castView(view, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd'", LinearLayout.class);
    linearLayoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutAddClick(v);
      }
    });
    // The no-data layout, like the number text above, has no handler, so only the activity field
    // is set and no reference is kept.
    view = Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'");
    target.mLinearLayoutNoData = Utils.castView(view, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo' and method 'onLinearLayoutToDoClick'");
    target.mLinearLayoutToDo = Utils.castView(view, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo'", LinearLayout.class);
    linearLayoutToDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutToDoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    imageViewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no parameters, so the tapped view is not forwarded here, unlike most
        // other click handlers in this binding.
        target.onImageviewScreenClick();
      }
    });
    // The drawer and its content are bound as plain fields. Opening and closing them is left to
    // the activity's handlers.
    view = Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = Utils.castView(view, R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'");
    target.mLinearLayoutDrawerContent = Utils.castView(view, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'");
    target.mEditTextDrawerEnterprise = Utils.castView(view, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'");
    target.mEditTextDrawerTel = Utils.castView(view, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    // The five region pickers (province, city, county, towns, village) each get their own handler.
    // Province's takes no argument, while the other four receive the clicked view.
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
    // Reset and complete close the sequence. Both forward the clicked view to the activity.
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
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    MidwiferyActivity target = this.target;
    // A second call finds target already null and throws, instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views. Activity code that reads them
    // after unbind will see null.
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

    ((TextView) editTextSearchView).setOnEditorActionListener(null);
    // The anonymous listeners captured the constructor's final target parameter, not this.target,
    // so they still reach the activity after target is nulled above. Removing each listener,
    // starting with the editor-action one just above, breaks that link. Each stored view is then
    // nulled.
    editTextSearchView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
    linearLayoutAddView.setOnClickListener(null);
    linearLayoutAddView = null;
    linearLayoutToDoView.setOnClickListener(null);
    linearLayoutToDoView = null;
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
