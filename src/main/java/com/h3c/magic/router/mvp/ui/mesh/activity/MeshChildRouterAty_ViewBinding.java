/*
 * Connects MeshChildRouterAty to its inflated layout and undoes the connection in unbind. The
 * constructor looks up each required view by id and assigns it to the matching activity field. For
 * each clickable view it also keeps the View privately and installs a DebouncingOnClickListener
 * that forwards to the matching activity method. unbind clears the activity fields and removes
 * those listeners. It works only once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.mesh.view.SelectItemChild;

public class MeshChildRouterAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes it the marker for whether the bindings are still active.
   */
  private MeshChildRouterAty target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewWifi24Power;

  private View viewWifi50Power;

  private View viewReboot;

  private View viewHeaderBack;

  private View viewHeaderRight;

  private View viewReset;

  private View viewDevice;

  @UiThread
  public MeshChildRouterAty_ViewBinding(final MeshChildRouterAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type. The string names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_child_route_img, "field 'ivDeviceImg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_child_router_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_child_sn, "field 'tvDeviceSn'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_child_type, "field 'tvDeviceType'", TextView.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_child_parent, "field 'svParent'", ScrollView.class);
    target.siMac = Utils.findRequiredViewAsType(source, R.id.si_child_mac, "field 'siMac'", SelectItemChild.class);
    target.siIp = Utils.findRequiredViewAsType(source, R.id.si_child_ip, "field 'siIp'", SelectItemChild.class);
    target.siVersion = Utils.findRequiredViewAsType(source, R.id.si_child_version, "field 'siVersion'", SelectItemChild.class);
    // A view that is both a field and a click target is found once, cast for the field, and stored
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.si_wifi_24_power, "field 'siWifi24Power' and method 'clickWifi24PowerO'");
    target.siWifi24Power = Utils.castView(view, R.id.si_wifi_24_power, "field 'siWifi24Power'", SelectItemChild.class);
    viewWifi24Power = view;
    // Ignores a repeat click that arrives before the first one is handled, so a double tap starts
    // the power flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so clickWifi24PowerO can check its id.
        target.clickWifi24PowerO(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_50_power, "field 'siWifi50Power' and method 'clickWifi50Power'");
    target.siWifi50Power = Utils.castView(view, R.id.si_wifi_50_power, "field 'siWifi50Power'", SelectItemChild.class);
    viewWifi50Power = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWifi50Power(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_reboot, "field 'siReboot' and method 'clickReboot'");
    target.siReboot = Utils.castView(view, R.id.si_reboot, "field 'siReboot'", SelectItemChild.class);
    viewReboot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReboot();
      }
    });
    // header_back, header_right, si_reset and rl_device are click targets only, with no activity
    // field for them.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'backToMain'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_reset, "method 'clickReset'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device, "method 'clickDeviceItem'");
    viewDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeviceItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshChildRouterAty target = this.target;
    // target is nulled right after this check, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDeviceImg = null;
    target.tvDeviceName = null;
    target.tvDeviceSn = null;
    target.tvDeviceType = null;
    target.svParent = null;
    target.siMac = null;
    target.siIp = null;
    target.siVersion = null;
    target.siWifi24Power = null;
    target.siWifi50Power = null;
    target.siReboot = null;

    // The anonymous listeners capture target. Removing them means the views no longer keep the
    // activity reachable.
    viewWifi24Power.setOnClickListener(null);
    viewWifi24Power = null;
    viewWifi50Power.setOnClickListener(null);
    viewWifi50Power = null;
    viewReboot.setOnClickListener(null);
    viewReboot = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
  }
}
