/*
 * Writes the three dependencies that ARouter does not supply straight into DeviceManagerModel's
 * fields; DeviceManagerModel_Factory calls all three right after construction. Each is a plain
 * assignment, so calling one again just replaces the earlier value.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceManagerBL;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;

public final class DeviceManagerModel_MembersInjector {
  public static void injectDeviceShareBl(DeviceManagerModel instance,
      DeviceShareBl deviceShareBl) {
    instance.deviceShareBl = deviceShareBl;
  }

  public static void injectDeviceManagerBL(DeviceManagerModel instance,
      DeviceManagerBL deviceManagerBL) {
    instance.deviceManagerBL = deviceManagerBL;
  }

  public static void injectAppManager(DeviceManagerModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
