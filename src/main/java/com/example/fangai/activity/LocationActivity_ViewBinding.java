/*
 * Wires LocationActivity's five click handlers to their views in the given root view, with
 * ButterKnife's DebouncingOnClickListener so that quick repeated taps are filtered. Each view is
 * looked up with Utils.findRequiredView, which throws if the id is missing, and its reference is
 * kept so that unbind can detach it later. unbind may run only once: it clears the target first
 * and throws if called again.
 */
package com.example.fangai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the start of unbind depends on it.
   */
  private LocationActivity target;

  /**
   * Kept only so that unbind can remove the listener; the activity has no field for this view.
   */
  private View viewMyLocation;

  private View viewConfirm;

  private View viewCancel;

  private View viewNormalMap;

  private View viewSatelliteMap;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // The one-argument form binds against the activity's decor view, the same root
    // LocationActivity.onCreate passes.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the member in the exception message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.id_image_myLocation, "method 'onMyLocationClick'");
    viewMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_confirm, "method 'confirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_cancel, "method 'cancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_normalMap, "method 'onButtonNormalMapClick'");
    viewNormalMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two map-type handlers receive the clicked view; the other three take no argument.
        target.onButtonNormalMapClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_button_satelliteMap, "method 'onButtonSatelliteMapClick'");
    viewSatelliteMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSatelliteMapClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Stops a second unbind from running on already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewNormalMap.setOnClickListener(null);
    viewNormalMap = null;
    viewSatelliteMap.setOnClickListener(null);
    viewSatelliteMap = null;
  }
}
