/*
 * Binds DeviceLogActivity's refresh layout and list from the inflated layout and routes the back
 * button to clickBack through a debouncing listener. Each lookup throws if its id is missing.
 * unbind() clears the two view fields and the back listener.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceLogActivity_ViewBinding implements Unbinder {
  private DeviceLogActivity target;

  private View backView;

  @UiThread
  public DeviceLogActivity_ViewBinding(final DeviceLogActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_log, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
