/*
 * Binds views from the activity's layout onto the activity's fields and forwards their events to
 * its handler methods, in the ButterKnife pattern. The constructor finds each view by id under a
 * root view, casts it to the field's type and stores it on the target. For each view that also has
 * a handler, it attaches a listener and keeps the view in a private field. unbind() reverses this
 * and works only once: it clears the target's fields, then detaches every listener through the
 * kept views.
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

public class PregnancyExaminationToDoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private PregnancyExaminationToDoActivity target;

  /**
   * The bound* fields keep the views that carry listeners, because unbind nulls the target's
   * fields before it detaches those listeners and needs another way to reach the views.
   */
  private View boundSearchEditTextView;

  private View boundSearchButtonView;

  private View boundScreenImageView;

  private View boundProvinceView;

  private View boundCityView;

  private View boundCountyView;

  private View boundTownsView;

  private View boundVillageView;

  private View boundResetButtonView;

  private View boundCompleteButtonView;

  public PregnancyExaminationToDoActivity_ViewBinding(PregnancyExaminationToDoActivity target) {
    // Uses the window's decor view as the root, so every id in the window can be found; the
    // content view must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PregnancyExaminationToDoActivity_ViewBinding(final PregnancyExaminationToDoActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the same found
    // instance gets both.
    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not the field's type; the quoted description names the field in that error message.
    target.mTextviewTitleText = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_titleText, "field 'mTextviewTitleText'"), R.id.id_textview_titleText, "field 'mTextviewTitleText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'"), R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'"), R.id.id_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the handler, because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.id_edittext_search, "field 'mEditTextSearch' and method 'onEditTextSearchEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.id_edittext_search, "field 'mEditTextSearch'", EditText.class);
    boundSearchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returns the activity's result unchanged, so the handler decides whether the editor
        // action counts as consumed.
        return target.onEditTextSearchEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_search, "field 'mButtonSearch' and method 'onButtonSearchClick'");
    target.mButtonSearch = Utils.castView(view, R.id.id_button_search, "field 'mButtonSearch'", Button.class);
    boundSearchButtonView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonSearchClick(view);
      }
    });
    target.mLinearLayoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'"), R.id.id_linearLayout_noData, "field 'mLinearLayoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_imageview_screen, "field 'mImageViewScreen' and method 'onImageviewScreenClick'");
    target.mImageViewScreen = Utils.castView(view, R.id.id_imageview_screen, "field 'mImageViewScreen'", ImageView.class);
    boundScreenImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike most handlers here, this one and the province handler take no view argument.
        target.onImageviewScreenClick();
      }
    });
    // The drawer and its content panel are bound as plain fields; opening and closing the drawer
    // is left to the activity's own handlers.
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.id_drawer_layout, "field 'mDrawerLayout'"), R.id.id_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLinearLayoutDrawerContent = Utils.castView(Utils.findRequiredView(source, R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'"), R.id.id_linearLayout_drawer_content, "field 'mLinearLayoutDrawerContent'", LinearLayout.class);
    target.mEditTextDrawerEnterprise = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'"), R.id.id_edittext_drawer_enterprise, "field 'mEditTextDrawerEnterprise'", EditText.class);
    target.mEditTextDrawerTel = Utils.castView(Utils.findRequiredView(source, R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'"), R.id.id_edittext_drawer_tel, "field 'mEditTextDrawerTel'", EditText.class);
    // The province, city, county, towns and village views each follow the same find, cast, keep
    // and listen sequence with their own handler.
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince' and method 'onTextViewDrawerProvinceClick'");
    target.mTextViewDrawerProvince = Utils.castView(view, R.id.id_textview_drawer_province, "field 'mTextViewDrawerProvince'", TextView.class);
    boundProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity' and method 'onTextViewDrawerCityClick'");
    target.mTextViewDrawerCity = Utils.castView(view, R.id.id_textview_drawer_city, "field 'mTextViewDrawerCity'", TextView.class);
    boundCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerCityClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty' and method 'onTextViewDrawerCountyClick'");
    target.mTextViewDrawerCounty = Utils.castView(view, R.id.id_textview_drawer_county, "field 'mTextViewDrawerCounty'", TextView.class);
    boundCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerCountyClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns' and method 'onTextViewDrawerTownsClick'");
    target.mTextViewDrawerTowns = Utils.castView(view, R.id.id_textview_drawer_towns, "field 'mTextViewDrawerTowns'", TextView.class);
    boundTownsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerTownsClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage' and method 'onTextViewDrawerVillageClick'");
    target.mTextViewDrawerVillage = Utils.castView(view, R.id.id_textview_drawer_village, "field 'mTextViewDrawerVillage'", TextView.class);
    boundVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewDrawerVillageClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset' and method 'onButtonDrawerResetClick'");
    target.mButtonDrawerReset = Utils.castView(view, R.id.id_button_drawer_reset, "field 'mButtonDrawerReset'", Button.class);
    boundResetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonDrawerResetClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete' and method 'onButtonDrawerCompleteClick'");
    // The last handler binding; after this every handled view has its listener and is kept for
    // unbind.
    target.mButtonDrawerComplete = Utils.castView(view, R.id.id_button_drawer_complete, "field 'mButtonDrawerComplete'", Button.class);
    boundCompleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonDrawerCompleteClick(view);
      }
    });
  }

  /**
   * Clears everything the constructor set; call it when the activity's views are being destroyed
   * so the binding holds no more references to them.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the fields can be cleared through it after this.target is
    // reset.
    PregnancyExaminationToDoActivity target = this.target;
    // A second call reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before any other clearing, so a repeat call fails at the check above even if something
    // later in this method throws.
    this.target = null;

    // Nulls every view field the constructor set on the target, including those without handlers,
    // so the activity no longer holds these views.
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

    ((TextView) boundSearchEditTextView).setOnEditorActionListener(null);
    boundSearchEditTextView = null;
    // Each click listener is removed with the same set-to-null-then-drop step as the search field,
    // in the order the views were bound.
    boundSearchButtonView.setOnClickListener(null);
    boundSearchButtonView = null;
    boundScreenImageView.setOnClickListener(null);
    boundScreenImageView = null;
    boundProvinceView.setOnClickListener(null);
    boundProvinceView = null;
    boundCityView.setOnClickListener(null);
    boundCityView = null;
    boundCountyView.setOnClickListener(null);
    boundCountyView = null;
    boundTownsView.setOnClickListener(null);
    boundTownsView = null;
    boundVillageView.setOnClickListener(null);
    boundVillageView = null;
    boundResetButtonView.setOnClickListener(null);
    boundResetButtonView = null;
    boundCompleteButtonView.setOnClickListener(null);
    boundCompleteButtonView = null;
  }
}
