/*
 * Declares a single injection method for DeviceMaintainActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity;

public interface DeviceMaintainComponent {

  void inject(DeviceMaintainActivity activity);
}
