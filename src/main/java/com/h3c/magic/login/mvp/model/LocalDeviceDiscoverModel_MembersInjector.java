/*
 * Static setters for the two public business-logic fields of LocalDeviceDiscoverModel;
 * LocalDeviceDiscoverModel_Factory.get calls both right after construction, before returning the
 * model.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;

public final class LocalDeviceDiscoverModel_MembersInjector {
  public static void injectDeviceDiscoverBL(LocalDeviceDiscoverModel instance,
      DeviceDiscoverBL deviceDiscoverBL) {
    instance.deviceDiscoverBL = deviceDiscoverBL;
  }

  public static void injectDeviceSyncFlagBL(LocalDeviceDiscoverModel instance,
      GetDeviceSyncFlagBL deviceSyncFlagBL) {
    instance.deviceSyncFlagBL = deviceSyncFlagBL;
  }
}
