/*
 * Binds the views of AccessDeviceInfoActivity's layout to its fields and click handlers through
 * ButterKnife, and undoes that binding in unbind. The type, brand and back views are kept here so
 * unbind can remove their listeners. Clicks go through DebouncingOnClickListener, which ignores
 * further clicks until its reset runs on the main thread.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemAccess;

public class AccessDeviceInfoActivity_ViewBinding implements Unbinder {
  private AccessDeviceInfoActivity target;

  private View siTypeView;

  private View siBrandView;

  private View backView;

  @UiThread
  public AccessDeviceInfoActivity_ViewBinding(final AccessDeviceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.si_access_type, "field 'siType' and method 'setTypeBrand'");
    target.siType = Utils.castView(view, R.id.si_access_type, "field 'siType'", SelectItemAccess.class);
    siTypeView = view;
    // Type and brand share setTypeBrand, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTypeBrand(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_access_brand, "field 'siBrand' and method 'setTypeBrand'");
    target.siBrand = Utils.castView(view, R.id.si_access_brand, "field 'siBrand'", SelectItemAccess.class);
    siBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTypeBrand(p0);
      }
    });
    target.siMac = Utils.findRequiredViewAsType(source, R.id.si_access_mac, "field 'siMac'", SelectItemAccess.class);
    target.siIp = Utils.findRequiredViewAsType(source, R.id.si_access_ip, "field 'siIp'", SelectItemAccess.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessDeviceInfoActivity target = this.target;
    // A second unbind fails here rather than clearing already-null fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siType = null;
    target.siBrand = null;
    target.siMac = null;
    target.siIp = null;

    // Removing the listeners drops their hold on the activity.
    siTypeView.setOnClickListener(null);
    siTypeView = null;
    siBrandView.setOnClickListener(null);
    siBrandView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
