/*
 * Assigns DeviceListModel's business-layer fields directly, one static method per field; the
 * fields are package-private, so this class must stay in the same package. DeviceListModel_Factory
 * calls all nine right after constructing a model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;

/**
 * Each method overwrites its field unconditionally with no null check, so calling one again
 * replaces the earlier object.
 */
public final class DeviceListModel_MembersInjector {
  /**
   * Sets the object that the repeater mode and repeater status queries go through.
   */
  public static void injectRepeaterStatusBL(DeviceListModel instance,
      RepeaterStatusBL repeaterStatusBL) {
    instance.repeaterStatusBL = repeaterStatusBL;
  }

  public static void injectAccessUserInfoBL(DeviceListModel instance,
      AccessUserInfoBL accessUserInfoBL) {
    instance.accessUserInfoBL = accessUserInfoBL;
  }

  public static void injectDeviceIconBL(DeviceListModel instance, DeviceIconBL deviceIconBL) {
    instance.deviceIconBL = deviceIconBL;
  }

  public static void injectRouterSpeedBL(DeviceListModel instance, RouterSpeedBL routerSpeedBL) {
    instance.routerSpeedBL = routerSpeedBL;
  }

  public static void injectAccessDeleteBL(DeviceListModel instance,
      AccessDeleteBL accessDeleteBL) {
    instance.accessDeleteBL = accessDeleteBL;
  }

  /**
   * Sets the object used for version info, upgrade check and start, status queries and the upgrade
   * polling.
   */
  public static void injectRouterUpdateBL(DeviceListModel instance,
      RouterUpdateBL routerUpdateBL) {
    instance.routerUpdateBL = routerUpdateBL;
  }

  public static void injectOptimizationBL(DeviceListModel instance,
      OptimizationBL optimizationBL) {
    instance.optimizationBL = optimizationBL;
  }

  public static void injectBlackWhiteListBL(DeviceListModel instance,
      BlackWhiteListBL blackWhiteListBL) {
    instance.blackWhiteListBL = blackWhiteListBL;
  }

  public static void injectSmartMeshBL(DeviceListModel instance, SmartMeshBL smartMeshBL) {
    instance.smartMeshBL = smartMeshBL;
  }
}
