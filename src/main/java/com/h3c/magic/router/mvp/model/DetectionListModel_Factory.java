/*
 * Builds a fresh DetectionListModel on every get() call from four providers. The constructor
 * receives the repository manager and the device id. The detection and restart business objects
 * are written into the instance afterwards, so those two fields are still null while the
 * constructor runs.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectionListModel_Factory implements Factory<DetectionListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<DetectionBL> detectionBLProvider;

  private final Provider<RouterRestartBL> routerRestartBLProvider;

  public DetectionListModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<DetectionBL> detectionBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider) {
    this.managerProvider = managerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.detectionBLProvider = detectionBLProvider;
    this.routerRestartBLProvider = routerRestartBLProvider;
  }

  @Override
  public DetectionListModel get() {
    // The constructor goes first; it runs the ARouter injection and reads the gateway version, and
    // neither step needs the business fields.
    DetectionListModel instance =
        new DetectionListModel(managerProvider.get(), deviceIdProvider.get());
    DetectionListModel_MembersInjector.injectDetectionBL(instance, detectionBLProvider.get());
    DetectionListModel_MembersInjector.injectRouterRestartBL(
        instance, routerRestartBLProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; no provider is queried until get() is
   * called.
   */
  public static DetectionListModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<DetectionBL> detectionBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider) {
    return new DetectionListModel_Factory(
        managerProvider, deviceIdProvider, detectionBLProvider, routerRestartBLProvider);
  }
}
