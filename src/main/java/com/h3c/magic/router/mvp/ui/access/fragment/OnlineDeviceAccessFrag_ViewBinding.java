/*
 * Attaches the layout's RecyclerView to the fragment when ButterKnife.bind runs in initView, and
 * detaches it on unbind.
 */
package com.h3c.magic.router.mvp.ui.access.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class OnlineDeviceAccessFrag_ViewBinding implements Unbinder {
  private OnlineDeviceAccessFrag target;

  @UiThread
  public OnlineDeviceAccessFrag_ViewBinding(OnlineDeviceAccessFrag target, View source) {
    this.target = target;

    // Requires a view with id recycler of type RecyclerView in the layout, so a missing or wrong
    // view fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDeviceAccessFrag target = this.target;
    // target is cleared before the field, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
