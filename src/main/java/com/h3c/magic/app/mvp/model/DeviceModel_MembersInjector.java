/*
 * Static setters that write the two non-ARouter fields of a DeviceModel directly; the factory
 * calls both right after construction, before the model is handed out.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;

public final class DeviceModel_MembersInjector {

  public static void injectDeviceBL(DeviceModel instance, DeviceBL deviceBL) {
    instance.deviceBL = deviceBL;
  }

  public static void injectAppManager(DeviceModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
