/*
 * Declares a single injection method for DeviceNetworkActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity;

public interface DeviceNetworkComponent {

  void inject(DeviceNetworkActivity activity);
}
