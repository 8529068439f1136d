/*
 * Binds the password layout and SSID label into DoorlockWifiSetActivity. It routes clicks on the
 * continue and back views to continueAdd and back through debouncing listeners. unbind clears both
 * fields and detaches both listeners, and throws if it is called a second time.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.PasswordEditLayout;

public class DoorlockWifiSetActivity_ViewBinding implements Unbinder {
  private DoorlockWifiSetActivity target;

  /**
   * Held only so unbind can remove its click listener; it is not assigned to any activity field.
   */
  private View continueView;

  private View backView;

  @UiThread
  public DoorlockWifiSetActivity_ViewBinding(final DoorlockWifiSetActivity target, View source) {
    this.target = target;

    View view;
    target.mPEtPwd = Utils.findRequiredViewAsType(source, R.id.wifiset_pel_ssidpwd, "field 'mPEtPwd'", PasswordEditLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.wifiset_tv_ssidname, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifiset_btn_continue, "method 'continueAdd'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on to match the View parameter that continueAdd and back
        // declare.
        target.continueAdd(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifiset_iv_adminset_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockWifiSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent for the check above.
    this.target = null;

    target.mPEtPwd = null;
    target.mTvName = null;

    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
