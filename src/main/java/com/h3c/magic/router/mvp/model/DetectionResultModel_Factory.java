/*
 * Creates a new DetectionResultModel on each get() call from five providers. The constructor gets
 * the repository manager and the device id and performs the ARouter lookups. The detection, error
 * upload and restart business objects are then written into the instance. Because these three are
 * set after the constructor returns, the model must not use them until a subscriber triggers one
 * of its Observables.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectionResultModel_Factory implements Factory<DetectionResultModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<DetectionBL> detectionBLProvider;

  private final Provider<ErrorUploadBL> errorUploadBLProvider;

  private final Provider<RouterRestartBL> routerRestartBLProvider;

  public DetectionResultModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<DetectionBL> detectionBLProvider,
      Provider<ErrorUploadBL> errorUploadBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider) {
    this.managerProvider = managerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.detectionBLProvider = detectionBLProvider;
    this.errorUploadBLProvider = errorUploadBLProvider;
    this.routerRestartBLProvider = routerRestartBLProvider;
  }

  @Override
  public DetectionResultModel get() {
    // Each get() queries deviceIdProvider again, so a provider that returns a different id each
    // time yields a model bound to that id.
    DetectionResultModel instance =
        new DetectionResultModel(managerProvider.get(), deviceIdProvider.get());
    // The order of the three setters does not matter, since each writes a separate field.
    DetectionResultModel_MembersInjector.injectDetectionBL(instance, detectionBLProvider.get());
    DetectionResultModel_MembersInjector.injectErrorUploadBL(instance, errorUploadBLProvider.get());
    DetectionResultModel_MembersInjector.injectRouterRestartBL(
        instance, routerRestartBLProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; none of them is queried here.
   */
  public static DetectionResultModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<DetectionBL> detectionBLProvider,
      Provider<ErrorUploadBL> errorUploadBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider) {
    return new DetectionResultModel_Factory(
        managerProvider,
        deviceIdProvider,
        detectionBLProvider,
        errorUploadBLProvider,
        routerRestartBLProvider);
  }
}
