/*
 * Assigns the two public Dagger-provided dependencies of a ShareSetModel after construction.
 * ShareSetModel_Factory calls both methods on each new instance.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;

public final class ShareSetModel_MembersInjector {
  public static void injectDeviceShareBl(ShareSetModel instance, DeviceShareBl deviceShareBl) {
    instance.deviceShareBl = deviceShareBl;
  }

  public static void injectAppManager(ShareSetModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
