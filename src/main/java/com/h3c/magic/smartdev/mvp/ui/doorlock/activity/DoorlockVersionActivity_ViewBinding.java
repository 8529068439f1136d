/*
 * Binds the version-check screen's views into DoorlockVersionActivity fields and wires the check
 * and back handlers through debouncing click listeners. The constructor looks up each view by id
 * and fails at once if one is missing or has the wrong type. unbind is then called once: it nulls
 * the same fields and detaches both listeners, so this binding no longer holds the activity's
 * views.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DoorlockVersionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DoorlockVersionActivity target;

  /**
   * Kept so unbind can detach the listener that was attached to the check button.
   */
  private View checkView;

  private View backView;

  @UiThread
  public DoorlockVersionActivity_ViewBinding(final DoorlockVersionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.versionck_tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.versionck_tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvSsid = Utils.findRequiredViewAsType(source, R.id.versionck_tv_ssid, "field 'mTvSsid'", TextView.class);
    target.mTvRssi = Utils.findRequiredViewAsType(source, R.id.versionck_tv_rssi, "field 'mTvRssi'", TextView.class);
    target.mTvMac = Utils.findRequiredViewAsType(source, R.id.versionck_tv_mac, "field 'mTvMac'", TextView.class);
    target.mTvMcuVer = Utils.findRequiredViewAsType(source, R.id.versionck_tv_mcuversion, "field 'mTvMcuVer'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.versionck_tv_type, "field 'mTvType'", TextView.class);
    target.mTvVersionTitle = Utils.findRequiredViewAsType(source, R.id.versionck_tv_version_title, "field 'mTvVersionTitle'", TextView.class);
    // Looked up as a plain View with no cast, since no concrete widget type is needed for the
    // badge.
    target.mVBadge = Utils.findRequiredView(source, R.id.versionck_tv_version_badge, "field 'mVBadge'");
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports each use in its error.
    view = Utils.findRequiredView(source, R.id.versionck_btn_check, "field 'mBtnCheck' and method 'check'");
    target.mBtnCheck = Utils.castView(view, R.id.versionck_btn_check, "field 'mBtnCheck'", Button.class);
    checkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one double tap does not run
    // check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.check();
      }
    });
    target.mRlMac = Utils.findRequiredViewAsType(source, R.id.versionck_rl_mac, "field 'mRlMac'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.versionck_iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockVersionActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvSn = null;
    target.mTvSsid = null;
    target.mTvRssi = null;
    target.mTvMac = null;
    target.mTvMcuVer = null;
    target.mTvType = null;
    target.mTvVersionTitle = null;
    target.mVBadge = null;
    target.mBtnCheck = null;
    target.mRlMac = null;

    checkView.setOnClickListener(null);
    checkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
