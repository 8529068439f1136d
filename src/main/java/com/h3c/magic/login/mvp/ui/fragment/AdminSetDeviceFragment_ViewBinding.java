/*
 * Binds AdminSetDeviceFragment's recyclerView to rv_adminset_device in the given root, failing if
 * the view is missing or is not a RecyclerView. unbind nulls the field once, and a second call
 * throws.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class AdminSetDeviceFragment_ViewBinding implements Unbinder {
  private AdminSetDeviceFragment target;

  @UiThread
  public AdminSetDeviceFragment_ViewBinding(AdminSetDeviceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_adminset_device, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminSetDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind hit the guard.
    this.target = null;

    target.recyclerView = null;
  }
}
