/*
 * Declares a single injection method for DeviceUpdateActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity;

public interface DeviceUpdateComponent {

  void inject(DeviceUpdateActivity activity);
}
