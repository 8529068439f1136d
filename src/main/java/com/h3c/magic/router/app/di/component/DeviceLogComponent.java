/*
 * Declares a single injection method for DeviceLogActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.system.activity.DeviceLogActivity;

public interface DeviceLogComponent {

  void inject(DeviceLogActivity activity);
}
