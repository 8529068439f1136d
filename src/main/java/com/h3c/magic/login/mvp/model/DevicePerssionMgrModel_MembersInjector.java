/*
 * Static setters that assign each Dagger-supplied dependency to a DevicePerssionMgrModel field.
 * DevicePerssionMgrModel_Factory calls all three right after construction. Values are stored
 * without checks, including null.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.BindedUserBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;

public final class DevicePerssionMgrModel_MembersInjector {
  public static void injectBindedUserBl(DevicePerssionMgrModel instance,
      BindedUserBl bindedUserBl) {
    instance.bindedUserBl = bindedUserBl;
  }

  public static void injectDeviceShareBl(DevicePerssionMgrModel instance,
      DeviceShareBl deviceShareBl) {
    instance.deviceShareBl = deviceShareBl;
  }

  public static void injectAppManager(DevicePerssionMgrModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
