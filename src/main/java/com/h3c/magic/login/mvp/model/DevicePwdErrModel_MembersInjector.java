/*
 * Static setters for the two public business-logic fields of DevicePwdErrModel;
 * DevicePwdErrModel_Factory.get calls both right after construction, before returning the model.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceLoginBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;

public final class DevicePwdErrModel_MembersInjector {
  public static void injectDeviceLoginBL(DevicePwdErrModel instance, DeviceLoginBL deviceLoginBL) {
    instance.deviceLoginBL = deviceLoginBL;
  }

  public static void injectDeviceSyncFlagBL(DevicePwdErrModel instance,
      GetDeviceSyncFlagBL deviceSyncFlagBL) {
    instance.deviceSyncFlagBL = deviceSyncFlagBL;
  }
}
