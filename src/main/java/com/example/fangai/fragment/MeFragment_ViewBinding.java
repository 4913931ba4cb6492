/*
 * Wires MeFragment to its layout: the constructor looks up each required view by id under source,
 * stores it in the fragment's field, and attaches a click listener that calls the matching
 * fragment method. The views that got a listener are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after the fragment's fields are nulled. The
 * constructor must run once the layout exists, and unbind may run only once; a second call throws.
 */
package com.example.fangai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;
import com.jauker.widget.BadgeView;

/**
 * Binds MeFragment's fields and click handlers to views under source, and unbind undoes both.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;
  /**
   * Views carrying a listener, held here so unbind can detach each one; there are nine, one per
   * click handler.
   */
  private View view_linearLayoutAboutus;
  private View view_linearLayoutCheckUpdate;
  private View view_linearLayoutFeedback;
  private View view_linearLayoutUpdatePassword;
  private View view_linearLayoutPermissionSetting;
  private View view_linearLayoutLearn;
  private View view_buttonLogout;
  private View view_linearLayoutOfflineCache;
  private View view_linearLayoutPersonalData;
  /**
   * Throws when a listed id is missing from source or has the wrong type, naming the field or
   * method in the message, so a layout change that drops or retypes one of these views fails here
   * at bind time rather than later.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.mImageViewHeadPortrait = Utils.findRequiredViewAsType(source, R.id.imageViewHeadPortrait, "field 'mImageViewHeadPortrait'", ImageView.class);
    target.mImageViewIsOrg = Utils.findRequiredViewAsType(source, R.id.imageViewIsOrg, "field 'mImageViewIsOrg'", ImageView.class);
    target.mImageViewIsBreed = Utils.findRequiredViewAsType(source, R.id.imageViewIsBreed, "field 'mImageViewIsBreed'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mTextviewLoginTime = Utils.findRequiredViewAsType(source, R.id.textviewLoginTime, "field 'mTextviewLoginTime'", TextView.class);
    target.mImageViewHintDot = Utils.findRequiredViewAsType(source, R.id.imageViewHintDot, "field 'mImageViewHintDot'", ImageView.class);
    // Looked up as a plain View first, so the same object can be cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.linearLayoutAboutus, "field 'mLinearLayoutAboutus' and method 'onLinearLayoutAboutusClick'");
    // castView checks that the view is a LinearLayout and throws with the field name otherwise.
    target.mLinearLayoutAboutus = Utils.castView(view, R.id.linearLayoutAboutus, "field 'mLinearLayoutAboutus'", LinearLayout.class);
    view_linearLayoutAboutus = view;
    // DebouncingOnClickListener drops clicks on every such view until the main thread has run once
    // more after the first, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutAboutusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCheckUpdate, "field 'mLinearLayoutCheckUpdate' and method 'onLinearLayoutCheckUpdateClick'");
    target.mLinearLayoutCheckUpdate = Utils.castView(view, R.id.linearLayoutCheckUpdate, "field 'mLinearLayoutCheckUpdate'", LinearLayout.class);
    view_linearLayoutCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutCheckUpdateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutFeedback, "field 'mLinearLayoutFeedback' and method 'onLinearLayoutFeedbackClick'");
    target.mLinearLayoutFeedback = Utils.castView(view, R.id.linearLayoutFeedback, "field 'mLinearLayoutFeedback'", LinearLayout.class);
    view_linearLayoutFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutFeedbackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutUpdatePassword, "field 'mLinearLayoutUpdatePassword' and method 'onLinearLayoutUpdatePasswordClick'");
    target.mLinearLayoutUpdatePassword = Utils.castView(view, R.id.linearLayoutUpdatePassword, "field 'mLinearLayoutUpdatePassword'", LinearLayout.class);
    view_linearLayoutUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutUpdatePasswordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutPermissionSetting, "field 'mLinearLayoutPermissionSetting' and method 'onLinearLayoutPermissionSettingClick'");
    target.mLinearLayoutPermissionSetting = Utils.castView(view, R.id.linearLayoutPermissionSetting, "field 'mLinearLayoutPermissionSetting'", LinearLayout.class);
    view_linearLayoutPermissionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no View, so the clicked view is not passed on.
        target.onLinearLayoutPermissionSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutLearn, "field 'mLinearLayoutLearn' and method 'onLinearLayoutLearnClick'");
    target.mLinearLayoutLearn = Utils.castView(view, R.id.linearLayoutLearn, "field 'mLinearLayoutLearn'", LinearLayout.class);
    view_linearLayoutLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutLearnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLogout, "field 'mButtonLogout' and method 'onButtonLogoutClick'");
    target.mButtonLogout = Utils.castView(view, R.id.buttonLogout, "field 'mButtonLogout'", Button.class);
    view_buttonLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLogoutClick(p0);
      }
    });
    // Bound as a plain View with no listener, so unbind only nulls the field and has no listener
    // to detach for it.
    target.mViewPersonalData = Utils.findRequiredViewAsType(source, R.id.viewPersonalData, "field 'mViewPersonalData'", View.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutPersonalData, "field 'mLinearLayoutPersonalData' and method 'onLinearLayoutPersonalDataClick'");
    target.mLinearLayoutPersonalData = Utils.castView(view, R.id.linearLayoutPersonalData, "field 'mLinearLayoutPersonalData'", LinearLayout.class);
    view_linearLayoutPersonalData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutPersonalDataClick(p0);
      }
    });
    target.mBadgeViewCacheNum = Utils.findRequiredViewAsType(source, R.id.badgeViewCacheNum, "field 'mBadgeViewCacheNum'", BadgeView.class);
    // Only a listener is bound here: the fragment has no field for this row, so unbind nulls no
    // field for it but still detaches the listener.
    view = Utils.findRequiredView(source, R.id.linearLayoutOfflineCache, "method 'onLinearLayoutOfflineCacheClick'");
    view_linearLayoutOfflineCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the permission row, this handler takes no View argument.
        target.onLinearLayoutOfflineCacheClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second unbind sees null and
    // throws instead of touching the views again.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment itself lives on.
    target.mImageViewHeadPortrait = null;
    target.mImageViewIsOrg = null;
    target.mImageViewIsBreed = null;
    target.mTextViewName = null;
    target.mTextviewLoginTime = null;
    target.mImageViewHintDot = null;
    target.mLinearLayoutAboutus = null;
    target.mLinearLayoutCheckUpdate = null;
    target.mLinearLayoutFeedback = null;
    target.mLinearLayoutUpdatePassword = null;
    target.mLinearLayoutPermissionSetting = null;
    target.mLinearLayoutLearn = null;
    target.mButtonLogout = null;
    target.mViewPersonalData = null;
    target.mLinearLayoutPersonalData = null;
    target.mBadgeViewCacheNum = null;

    // Removing each listener drops that listener's reference to the fragment; the stored view is
    // then released too.
    view_linearLayoutAboutus.setOnClickListener(null);
    view_linearLayoutAboutus = null;
    view_linearLayoutCheckUpdate.setOnClickListener(null);
    view_linearLayoutCheckUpdate = null;
    view_linearLayoutFeedback.setOnClickListener(null);
    view_linearLayoutFeedback = null;
    view_linearLayoutUpdatePassword.setOnClickListener(null);
    view_linearLayoutUpdatePassword = null;
    view_linearLayoutPermissionSetting.setOnClickListener(null);
    view_linearLayoutPermissionSetting = null;
    view_linearLayoutLearn.setOnClickListener(null);
    view_linearLayoutLearn = null;
    view_buttonLogout.setOnClickListener(null);
    view_buttonLogout = null;
    view_linearLayoutOfflineCache.setOnClickListener(null);
    view_linearLayoutOfflineCache = null;
    view_linearLayoutPersonalData.setOnClickListener(null);
    view_linearLayoutPersonalData = null;
  }
}
