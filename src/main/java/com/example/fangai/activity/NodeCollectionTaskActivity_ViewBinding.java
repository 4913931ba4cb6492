/*
 * Finds each widget the task-list screen uses in a view tree, stores it in a field of the given
 * activity, and routes clicks and the search field's editor action to the activity's handler
 * methods. Binding happens entirely in the constructor, so the fields are usable as soon as it
 * returns. Each view that gets a listener is also kept in a field of this object so that unbind
 * can detach that listener later. unbind clears the activity's fields and those references, and a
 * second call throws.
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

public class NodeCollectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers the listeners call; unbind sets it to
   * null, which is how a repeated unbind is detected.
   */
  private NodeCollectionTaskActivity target;

  /**
   * Kept only so unbind can remove the editor-action listener; the view fields below do the same
   * job for their click listeners.
   */
  private View viewEditTextSearch;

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

  public NodeCollectionTaskActivity_ViewBinding(NodeCollectionTaskActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it; the layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NodeCollectionTaskActivity_ViewBinding(final NodeCollectionTaskActivity target,
      View source) {
    this.target = target;

    // Reused for each widget that also needs a listener: looked up once, cast into the activity
    // field, remembered in this object, then given its listener.
    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws when the view is not a TextView, so a layout mismatch fails here at bind
    // time rather than later as a null field.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean goes back to the TextView unchanged; returning true tells it the
        // editor action was consumed.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    target.mTextViewNumber = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_number, "field 'mTextViewNumber'"), R.id.id_textview_number, "field 'mTextViewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    viewButtonSearch = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onButtonSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd' and method 'onLinearLayoutAddClick'");
    target.mLinearLayoutAdd = Utils.castView(view, R.id.id_linearLayout_add, "field 'mLinearLayoutAdd'", LinearLayout.class);
    viewLinearLayoutAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutAddClick(v);
      }
    });
    // Bound without a listener, so no reference is kept here and unbind only clears the activity
    // field.
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo' and method 'onLinearLayoutToDoClick'");
    target.mLinearLayoutToDo = Utils.castView(view, R.id.id_linearLayout_toDo, "field 'mLinearLayoutToDo'", LinearLayout.class);
    viewLinearLayoutToDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutToDoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    viewImageViewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no argument, so the clicked view passed to doClick is dropped.
        target.onImageviewScreenClick();
      }
    });
    // The drawer, its content panel and the two text inputs get no listeners; the activity reads
    // them itself.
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
        // Like the screen icon above, the province handler takes no view, while the city, county,
        // towns and village handlers below each get the clicked view.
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
        // Last binding; every listener attached in this constructor captures target, so each is
        // removed in unbind.
        target.onButtonDrawerCompleteClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NodeCollectionTaskActivity target = this.target;
    // target is read into a local and cleared before any other work, so a second call finds null
    // and throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to these fields in the activity throws
    // NullPointerException, so the activity must not touch its views after unbinding.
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
    // Each listener holds the activity captured at bind time, so it is detached before the
    // reference is dropped; the editor-action listener above is removed the same way.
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
    // After this, the object holds neither the activity nor any view.
    viewButtonDrawerComplete = null;
  }
}
