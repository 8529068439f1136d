/*
 * Assigns each business-logic field of a DeviceAccessModel through one static setter per field,
 * nine in all; the factory's get() calls them right after construction.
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
 * The setters write package-private fields directly, so this class has to stay in the model's
 * package.
 */
public final class DeviceAccessModel_MembersInjector {
  /**
   * Stores the argument as given, with no null check; a later call overwrites an earlier value.
   */
  public static void injectRepeaterStatus(
      DeviceAccessModel instance, RepeaterStatusBL repeaterStatus) {
    // getRepeaterStatus reads this field only when its cache misses or forceUpdate is set.
    instance.repeaterStatus = repeaterStatus;
  }

  public static void injectAccessUserInfo(
      DeviceAccessModel instance, AccessUserInfoBL accessUserInfo) {
    // This object backs getAccessUsers, getUserSpeedInfo, getAccessUserList and clearUserIcons in
    // the model.
    instance.accessUserInfo = accessUserInfo;
  }

  public static void injectDeviceIcon(DeviceAccessModel instance, DeviceIconBL deviceIcon) {
    instance.deviceIcon = deviceIcon;
  }

  public static void injectRouterSpeed(DeviceAccessModel instance, RouterSpeedBL routerSpeed) {
    instance.routerSpeed = routerSpeed;
  }

  public static void injectAccessDelete(DeviceAccessModel instance, AccessDeleteBL accessDelete) {
    // deleteAccessUsers uses only this business object, in both of its branches.
    instance.accessDelete = accessDelete;
  }

  public static void injectRouterUpdate(DeviceAccessModel instance, RouterUpdateBL routerUpdate) {
    instance.routerUpdate = routerUpdate;
  }

  public static void injectOptimization(DeviceAccessModel instance, OptimizationBL optimization) {
    instance.optimization = optimization;
  }

  public static void injectBlackWhiteList(
      DeviceAccessModel instance, BlackWhiteListBL blackWhiteList) {
    instance.blackWhiteList = blackWhiteList;
  }

  public static void injectSmartMesh(DeviceAccessModel instance, SmartMeshBL smartMesh) {
    instance.smartMesh = smartMesh;
  }
}
