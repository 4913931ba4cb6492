/*
 * Binds MainActivity's three tab radio buttons: each one is written into its field after a type
 * check and given a DebouncingOnClickListener. All three listeners call the same
 * onRadioButtonMenuItemClick with the clicked view, and the handler uses the view's id to pick the
 * tab. Utils.findRequiredView throws if any id is missing from the root view. unbind nulls the
 * fields, detaches the listeners and may be called only once.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove the listeners from these views.
   */
  private View viewIndex;

  private View viewWork;

  private View viewMe;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the decor view, the same root MainActivity.onCreate passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_radiobutton_index, "field 'mRadioButtonIndex' and method 'onRadioButtonMenuItemClick'");
    // castView throws if the view at this id is not a RadioButton.
    target.mRadioButtonIndex = Utils.castView(view, R.id.id_radiobutton_index, "field 'mRadioButtonIndex'", RadioButton.class);
    viewIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets the shared handler tell the three tabs apart by id.
        target.onRadioButtonMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_radiobutton_work, "field 'mRadioButtonWork' and method 'onRadioButtonMenuItemClick'");
    target.mRadioButtonWork = Utils.castView(view, R.id.id_radiobutton_work, "field 'mRadioButtonWork'", RadioButton.class);
    viewWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_radiobutton_me, "field 'mRadioButtonMe' and method 'onRadioButtonMenuItemClick'");
    target.mRadioButtonMe = Utils.castView(view, R.id.id_radiobutton_me, "field 'mRadioButtonMe'", RadioButton.class);
    viewMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonMenuItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the buttons before the listeners are detached.
    target.mRadioButtonIndex = null;
    target.mRadioButtonWork = null;
    target.mRadioButtonMe = null;

    viewIndex.setOnClickListener(null);
    viewIndex = null;
    viewWork.setOnClickListener(null);
    viewWork = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
  }
}
