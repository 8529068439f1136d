package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;

/**
 * Writes the package-private business fields after construction. All three must be set before
 * uploadErrorLog, rebootRouter, getErrorUploadInfo or setDetectionFix is subscribed.
 */
public final class DetectionResultModel_MembersInjector {
  public static void injectDetectionBL(DetectionResultModel instance, DetectionBL detectionBL) {
    instance.detectionBL = detectionBL;
  }

  public static void injectRouterRestartBL(
      DetectionResultModel instance, RouterRestartBL routerRestartBL) {
    instance.routerRestartBL = routerRestartBL;
  }

  public static void injectErrorUploadBL(
      DetectionResultModel instance, ErrorUploadBL errorUploadBL) {
    instance.errorUploadBL = errorUploadBL;
  }
}
