/*
 * Assigns DetectionListModel's package-private business fields after construction; the factory
 * calls both setters, and each one overwrites any earlier value.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;

public final class DetectionListModel_MembersInjector {
  public static void injectDetectionBL(DetectionListModel instance, DetectionBL detectionBL) {
    instance.detectionBL = detectionBL;
  }

  public static void injectRouterRestartBL(
      DetectionListModel instance, RouterRestartBL routerRestartBL) {
    instance.routerRestartBL = routerRestartBL;
  }
}
