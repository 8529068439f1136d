/*
 * Connects LocalDeviceDiscoverActivity's error panel, title, description text, refresh layout and
 * device list to views under a source view, and wires the back button to onClick. unbind reverses
 * this once: it nulls the five fields, removes the click listener and throws if called again.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LocalDeviceDiscoverActivity_ViewBinding implements Unbinder {
  private LocalDeviceDiscoverActivity target;

  private View backView;

  @UiThread
  public LocalDeviceDiscoverActivity_ViewBinding(final LocalDeviceDiscoverActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.mRlErr = Utils.findRequiredViewAsType(source, R.id.login_rl_devdis_err, "field 'mRlErr'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_devdis_title, "field 'mTvTitle'", TextView.class);
    target.mTvSelectdesc = Utils.findRequiredViewAsType(source, R.id.login_tv_devdis_selectdesc, "field 'mTvSelectdesc'", TextView.class);
    // RefreshLayout is an interface, so this succeeds only if the bound view implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.login_srl_devdis_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mLvDevs = Utils.findRequiredViewAsType(source, R.id.login_lv_devdis_devs, "field 'mLvDevs'", ListView.class);
    // The quoted text names the target method in the error raised if the back view is missing.
    view = Utils.findRequiredView(source, R.id.login_rl_devdis_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so onClick can branch on its id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDeviceDiscoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mRlErr = null;
    target.mTvTitle = null;
    target.mTvSelectdesc = null;
    target.refreshLayout = null;
    target.mLvDevs = null;

    // Removing the listener stops the back view from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
