/*
 * Connects the fragment's RecyclerView field to the inflated layout when ButterKnife.bind runs in
 * initView, and clears it again on unbind.
 */
package com.h3c.magic.router.mvp.ui.access.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class OfflineDeviceAccessFrag_ViewBinding implements Unbinder {
  private OfflineDeviceAccessFrag target;

  @UiThread
  public OfflineDeviceAccessFrag_ViewBinding(OfflineDeviceAccessFrag target, View source) {
    this.target = target;

    // Finds the view with id recycler in the layout and casts it; a missing view or a wrong type
    // fails here instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDeviceAccessFrag target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
