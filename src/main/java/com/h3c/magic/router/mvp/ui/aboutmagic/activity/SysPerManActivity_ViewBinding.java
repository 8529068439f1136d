/*
 * Finds the permission list and the back icon in the inflated layout and assigns them to the
 * activity, and unbind clears both fields. No click listeners are wired here, since the activity
 * sets the back handler itself in initData.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class SysPerManActivity_ViewBinding implements Unbinder {
  private SysPerManActivity target;

  @UiThread
  public SysPerManActivity_ViewBinding(SysPerManActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.router_rv_per_content, "field 'mRvContent'", RecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.router_iv_open_back, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysPerManActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.backIv = null;
  }
}
