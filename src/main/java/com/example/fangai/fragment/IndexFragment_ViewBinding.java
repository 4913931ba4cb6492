/*
 * Binds IndexFragment's views and click handlers onto the fragment, and undoes those bindings in
 * unbind. The constructor finds each view by id in source with Utils.findRequiredView, casts it
 * into the target's field, and attaches a listener that forwards to a method on target. Views that
 * carry listeners are also kept in this object's fields so unbind can detach them. unbind may run
 * only once, because a second call throws IllegalStateException.
 */
package com.example.fangai.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private IndexFragment target;

  /**
   * These fields hold the views that carry listeners. Two of them, the remote-education and policy
   * cards, have no field on target, so this is the only place they are kept.
   */
  private View view7f0800f0;

  private View view7f080152;

  private View view7f080142;

  private View view7f0800d7;

  private View view7f0800de;

  private View view7f0800dd;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it is used in the error if the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.id_gridview_unfinished, "field 'mGridViewUnfinished' and method 'onItemClick'");
    target.mGridViewUnfinished = Utils.castView(view, R.id.id_gridview_unfinished, "field 'mGridViewUnfinished'", GridView.class);
    view7f0800f0 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Grid item clicks are forwarded with all four arguments unchanged.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mGridViewStatistical = Utils.castView(Utils.findRequiredView(source, R.id.id_gridview_statistical, "field 'mGridViewStatistical'"), R.id.id_gridview_statistical, "field 'mGridViewStatistical'", GridView.class);
    view = Utils.findRequiredView(source, R.id.id_textview_startTime, "field 'mTextViewStartTime' and method 'onTextViewStartTimeClick'");
    target.mTextViewStartTime = Utils.castView(view, R.id.id_textview_startTime, "field 'mTextViewStartTime'", TextView.class);
    view7f080152 = view;
    // butterknife's debouncing listener filters out rapid repeated clicks before doClick reaches
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_textview_endTime, "field 'mTextViewEndTime' and method 'onTextViewEndTimeClick'");
    target.mTextViewEndTime = Utils.castView(view, R.id.id_textview_endTime, "field 'mTextViewEndTime'", TextView.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewEndTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_statistical, "field 'mButtonStatistical' and method 'onButtonStatisticalClick'");
    target.mButtonStatistical = Utils.castView(view, R.id.id_button_statistical, "field 'mButtonStatistical'", Button.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Of the click handlers, only this one receives the clicked view.
        target.onButtonStatisticalClick(p0);
      }
    });
    target.mTextViewTaskTitle = Utils.castView(Utils.findRequiredView(source, R.id.id_textview_task_title, "field 'mTextViewTaskTitle'"), R.id.id_textview_task_title, "field 'mTextViewTaskTitle'", TextView.class);
    target.pagers = Utils.castView(Utils.findRequiredView(source, R.id.pagers, "field 'pagers'"), R.id.pagers, "field 'pagers'", ViewPager2.class);
    target.pointers = Utils.castView(Utils.findRequiredView(source, R.id.pointers, "field 'pointers'"), R.id.pointers, "field 'pointers'", LinearLayout.class);
    target.advertising = Utils.castView(Utils.findRequiredView(source, R.id.id_cardView_advertising, "field 'advertising'"), R.id.id_cardView_advertising, "field 'advertising'", CardView.class);
    // Only a listener is bound here; target gets no field for this card.
    view = Utils.findRequiredView(source, R.id.id_cardView_remoteEducation, "method 'onRemoteEducationClick'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteEducationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cardView_policy, "method 'onPolicyClick'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and this.target cleared first, so a repeated call fails the null check.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewUnfinished = null;
    target.mGridViewStatistical = null;
    target.mTextViewStartTime = null;
    target.mTextViewEndTime = null;
    target.mButtonStatistical = null;
    target.mTextViewTaskTitle = null;
    target.pagers = null;
    target.pointers = null;
    target.advertising = null;

    ((AdapterView<?>) view7f0800f0).setOnItemClickListener(null);
    view7f0800f0 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
