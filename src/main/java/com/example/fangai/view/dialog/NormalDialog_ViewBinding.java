/*
 * Looks up the dialog's two buttons and two text views under a root view and stores them in the
 * NormalDialog's fields; unbind sets those fields back to null. Each lookup uses ButterKnife's
 * Utils, which throws if the id is missing or the view has the wrong class, so the layout must
 * contain all four ids.
 */
package com.example.fangai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog target;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
   * already be set when this runs.
   */
  public NormalDialog_ViewBinding(NormalDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalDialog_ViewBinding(NormalDialog target, View source) {
    this.target = target;

    target.mButtonYes = Utils.castView(Utils.findRequiredView(source, R.id.id_button_yes, "field 'mButtonYes'"), R.id.id_button_yes, "field 'mButtonYes'", Button.class);
    target.mButtonNo = Utils.castView(Utils.findRequiredView(source, R.id.id_button_no, "field 'mButtonNo'"), R.id.id_button_no, "field 'mButtonNo'", Button.class);
    target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'mTextViewTitle'"), R.id.txt_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewContent = Utils.castView(Utils.findRequiredView(source, R.id.txt_content, "field 'mTextViewContent'"), R.id.txt_content, "field 'mTextViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalDialog target = this.target;
    // Unbinding works only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonYes = null;
    target.mButtonNo = null;
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
  }
}
