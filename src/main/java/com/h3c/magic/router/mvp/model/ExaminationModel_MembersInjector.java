/*
 * Four static setters, each storing a business-logic object into the matching package-visible
 * field of an ExaminationModel; ExaminationModel_Factory.get() calls each one once after
 * construction. They assign without null checks, so a later call overwrites an earlier value.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;

public final class ExaminationModel_MembersInjector {
  public static void setSystemStatusBL(ExaminationModel instance, SystemStatusBL systemStatusBL) {
    instance.systemStatusBL = systemStatusBL;
  }

  public static void setRepeaterStatusBL(
      ExaminationModel instance, RepeaterStatusBL repeaterStatusBL) {
    instance.repeaterStatusBL = repeaterStatusBL;
  }

  public static void setRouterWifiAdvanceBL(
      ExaminationModel instance, RouterWifiAdvanceBL routerWifiAdvanceBL) {
    instance.routerWifiAdvanceBL = routerWifiAdvanceBL;
  }

  public static void setOptimizationBL(
      ExaminationModel instance, OptimizationBL optimizationBL) {
    instance.optimizationBL = optimizationBL;
  }
}
