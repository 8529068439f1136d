/*
 * Sixteen static setters, each storing one business-logic object into a field of a
 * DeviceMainPageModel. DeviceMainPageModel_Factory.get() calls all of them right after it
 * constructs the model. The class keeps no state. Each setter writes the field directly, so those
 * fields must stay visible from this package: making one private stops its setter from compiling.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.DeviceIconBL;
import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.h3c.magic.router.mvp.model.business.MothproofBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterLedBL;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.business.RouterSpeedBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.model.business.ToolsOrderBL;

/**
 * Setter names end in BL while the fields they write drop that suffix; for example,
 * setRepeaterStatusBL writes repeaterStatus. Renaming a field means editing its setter here.
 */
public final class DeviceMainPageModel_MembersInjector {
  /**
   * No null check: passing null leaves the field null, and calling a setter twice keeps only the
   * last value.
   */
  public static void setRepeaterStatusBL(
      DeviceMainPageModel instance, RepeaterStatusBL repeaterStatusBL) {
    instance.repeaterStatus = repeaterStatusBL;
  }

  public static void setAccessUserInfoBL(
      DeviceMainPageModel instance, AccessUserInfoBL accessUserInfoBL) {
    instance.accessUserInfo = accessUserInfoBL;
  }

  public static void setDeviceIconBL(DeviceMainPageModel instance, DeviceIconBL deviceIconBL) {
    instance.deviceIcon = deviceIconBL;
  }

  public static void setRouterSpeedBL(DeviceMainPageModel instance, RouterSpeedBL routerSpeedBL) {
    instance.routerSpeed = routerSpeedBL;
  }

  public static void setAccessDeleteBL(
      DeviceMainPageModel instance, AccessDeleteBL accessDeleteBL) {
    instance.accessDelete = accessDeleteBL;
  }

  public static void setRouterUpdateBL(
      DeviceMainPageModel instance, RouterUpdateBL routerUpdateBL) {
    instance.routerUpdate = routerUpdateBL;
  }

  /**
   * setOptimizationBL writes the optimization field, which follows the same rule of dropping the
   * BL suffix.
   */
  public static void setOptimizationBL(DeviceMainPageModel instance, OptimizationBL optimizationBL) {
    instance.optimization = optimizationBL;
  }

  public static void setBlackWhiteListBL(
      DeviceMainPageModel instance, BlackWhiteListBL blackWhiteListBL) {
    instance.blackWhiteList = blackWhiteListBL;
  }

  public static void setSmartMeshBL(DeviceMainPageModel instance, SmartMeshBL smartMeshBL) {
    instance.smartMesh = smartMeshBL;
  }

  public static void setRouterNameModifyBL(
      DeviceMainPageModel instance, RouterNameModifyBL routerNameModifyBL) {
    instance.routerNameModify = routerNameModifyBL;
  }

  public static void setRouterRestartBL(
      DeviceMainPageModel instance, RouterRestartBL routerRestartBL) {
    instance.routerRestart = routerRestartBL;
  }

  public static void setRouterLedBL(DeviceMainPageModel instance, RouterLedBL routerLedBL) {
    instance.routerLed = routerLedBL;
  }

  /**
   * Like the other setters, it replaces any value already in the field rather than merging with
   * it.
   */
  public static void setGboostBL(DeviceMainPageModel instance, GboostBL gboostBL) {
    instance.gboost = gboostBL;
  }

  public static void setSystemStatusBL(
      DeviceMainPageModel instance, SystemStatusBL systemStatusBL) {
    instance.systemStatus = systemStatusBL;
  }

  public static void setMothproofBL(DeviceMainPageModel instance, MothproofBL mothproofBL) {
    instance.mothproof = mothproofBL;
  }

  /**
   * The last of the sixteen setters, matching the last setter call in the factory's get().
   */
  public static void setToolsOrderBL(DeviceMainPageModel instance, ToolsOrderBL toolsOrderBL) {
    instance.toolsOrder = toolsOrderBL;
  }
}
