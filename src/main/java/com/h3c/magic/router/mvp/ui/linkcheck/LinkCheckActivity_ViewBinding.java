/*
 * Binds LinkCheckActivity's annotated view fields from a source View by resource ID. Each lookup
 * throws if the view is missing or has the wrong type. The constructor also routes clicks on
 * btn_check to startCheck. unbind reverses the work: it nulls every bound field and removes the
 * click listener. It can run only once.
 */
package com.h3c.magic.router.mvp.ui.linkcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class LinkCheckActivity_ViewBinding implements Unbinder {
  private LinkCheckActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been nulled.
   */
  private View btnCheckView;

  @UiThread
  public LinkCheckActivity_ViewBinding(final LinkCheckActivity target, View source) {
    this.target = target;

    View view;
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDeviceName'", TextView.class);
    target.tvLinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_link_status, "field 'tvLinkStatus'", TextView.class);
    target.tvLinkTime = Utils.findRequiredViewAsType(source, R.id.tv_link_time, "field 'tvLinkTime'", TextView.class);
    target.llApp2CloudGraph = Utils.findRequiredViewAsType(source, R.id.ll_app2cloud_graph, "field 'llApp2CloudGraph'", LinearLayout.class);
    target.llCloud2GatewayGraph = Utils.findRequiredViewAsType(source, R.id.ll_cloud2gateway_graph, "field 'llCloud2GatewayGraph'", LinearLayout.class);
    target.tvApp2CloudResult = Utils.findRequiredViewAsType(source, R.id.tv_app2cloud_result, "field 'tvApp2CloudResult'", TextView.class);
    target.tvCloud2GatewayResult = Utils.findRequiredViewAsType(source, R.id.tv_cloud2gateway_result, "field 'tvCloud2GatewayResult'", TextView.class);
    target.llApp2CloudStatus = Utils.findRequiredViewAsType(source, R.id.ll_app2cloud_status, "field 'llApp2CloudStatus'", LinearLayout.class);
    target.llCloud2GatewayStatus = Utils.findRequiredViewAsType(source, R.id.ll_cloud2gateway_status, "field 'llCloud2GatewayStatus'", LinearLayout.class);
    target.tvPlatformApp = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_app, "field 'tvPlatformApp'", TextView.class);
    target.tvPlatformCloud = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_cloud, "field 'tvPlatformCloud'", TextView.class);
    target.tvPlatformGateway = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_gateway, "field 'tvPlatformGateway'", TextView.class);
    // One lookup serves both the btnCheck field and the click binding, so a missing button is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'startCheck'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", TextView.class);
    btnCheckView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the check
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkCheckActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvLinkStatus = null;
    target.tvLinkTime = null;
    target.llApp2CloudGraph = null;
    target.llCloud2GatewayGraph = null;
    target.tvApp2CloudResult = null;
    target.tvCloud2GatewayResult = null;
    target.llApp2CloudStatus = null;
    target.llCloud2GatewayStatus = null;
    target.tvPlatformApp = null;
    target.tvPlatformCloud = null;
    target.tvPlatformGateway = null;
    target.btnCheck = null;

    // Removes the listener so the button no longer holds a reference back to the activity through
    // the anonymous click handler.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
