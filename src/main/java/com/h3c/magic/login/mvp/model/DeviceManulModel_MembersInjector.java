/*
 * Static setters that write each Dagger-supplied dependency straight into a DeviceManulModel
 * field. DeviceManulModel_Factory calls all four after constructing the model. No value is
 * checked, so a null argument is stored as is.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.component.service.DeviceBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;

public final class DeviceManulModel_MembersInjector {
  public static void injectDeviceBL(DeviceManulModel instance, DeviceBL deviceBL) {
    instance.deviceBL = deviceBL;
  }

  public static void injectDeviceSyncFlagBL(DeviceManulModel instance,
      GetDeviceSyncFlagBL deviceSyncFlagBL) {
    instance.deviceSyncFlagBL = deviceSyncFlagBL;
  }

  public static void injectRoomManageBl(DeviceManulModel instance, RoomManageBl roomManageBl) {
    instance.roomManageBl = roomManageBl;
  }

  public static void injectAppManager(DeviceManulModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
