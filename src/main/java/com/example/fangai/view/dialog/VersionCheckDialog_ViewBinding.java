/*
 * Connects the version-check dialog's single yes button to its mButtonYes field and to
 * onButtonClick. unbind undoes both and may run only once.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class VersionCheckDialog_ViewBinding implements Unbinder {
  private VersionCheckDialog target;

  private View buttonYesView;

  public VersionCheckDialog_ViewBinding(VersionCheckDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public VersionCheckDialog_ViewBinding(final VersionCheckDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_button_yes, "field 'mButtonYes' and method 'onButtonClick'");
    target.mButtonYes = Utils.castView(view, R.id.id_button_yes, "field 'mButtonYes'", Button.class);
    buttonYesView = view;
    // The debouncing listener ignores rapid repeat taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VersionCheckDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonYes = null;

    buttonYesView.setOnClickListener(null);
    buttonYesView = null;
  }
}
