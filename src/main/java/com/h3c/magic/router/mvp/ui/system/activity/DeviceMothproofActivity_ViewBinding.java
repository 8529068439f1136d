/*
 * Binds DeviceMothproofActivity's @BindView fields. The constructor looks up each view by id under
 * source and stores it in the activity, and unbind clears those fields and the stored target.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceMothproofActivity_ViewBinding implements Unbinder {
  private DeviceMothproofActivity target;

  @UiThread
  public DeviceMothproofActivity_ViewBinding(DeviceMothproofActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The field
    // name in the message shows which binding failed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mothproofSwitch = Utils.findRequiredViewAsType(source, R.id.si_mothproof_switch, "field 'mothproofSwitch'", SelectItemWifi.class);
    target.mothproofTip = Utils.findRequiredViewAsType(source, R.id.tv_mothproof_tip, "field 'mothproofTip'", TextView.class);
    // A plain View field needs no cast, so only the view's presence is checked.
    target.emptyResult = Utils.findRequiredView(source, R.id.rl_empty_result, "field 'emptyResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMothproofActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mothproofSwitch = null;
    target.mothproofTip = null;
    target.emptyResult = null;
  }
}
