/*
 * Builds a DeviceAccessModel in two stages from eleven providers. get() first calls the
 * constructor with the repository manager and device id, then hands nine business-logic objects to
 * DeviceAccessModel_MembersInjector, one setter per field. Because of this order, all the
 * constructor's work, including the ARouter lookup and loading device info, happens before any
 * business-logic field is set. The providers are held rather than their values, so each get() asks
 * every provider again and returns a new model.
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
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger calls get() whenever a DeviceAccessModel is requested from the graph; whether models
 * share business-logic objects depends on how those providers are scoped.
 */
public final class DeviceAccessModel_Factory implements Factory<DeviceAccessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Supplies the device id passed to the constructor; it is fetched once per get() and fixes which
   * gateway the new model queries.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<RepeaterStatusBL> repeaterStatusProvider;

  private final Provider<AccessUserInfoBL> accessUserInfoProvider;

  private final Provider<DeviceIconBL> deviceIconProvider;

  private final Provider<RouterSpeedBL> routerSpeedProvider;

  private final Provider<AccessDeleteBL> accessDeleteProvider;

  private final Provider<RouterUpdateBL> routerUpdateProvider;

  private final Provider<OptimizationBL> optimizationProvider;

  private final Provider<BlackWhiteListBL> blackWhiteListProvider;

  private final Provider<SmartMeshBL> smartMeshProvider;

  /**
   * Stores the eleven providers without calling any of them, so nothing is built until get() runs.
   */
  public DeviceAccessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<RepeaterStatusBL> repeaterStatusProvider,
      Provider<AccessUserInfoBL> accessUserInfoProvider,
      Provider<DeviceIconBL> deviceIconProvider,
      Provider<RouterSpeedBL> routerSpeedProvider,
      Provider<AccessDeleteBL> accessDeleteProvider,
      Provider<RouterUpdateBL> routerUpdateProvider,
      Provider<OptimizationBL> optimizationProvider,
      Provider<BlackWhiteListBL> blackWhiteListProvider,
      Provider<SmartMeshBL> smartMeshProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.repeaterStatusProvider = repeaterStatusProvider;
    this.accessUserInfoProvider = accessUserInfoProvider;
    this.deviceIconProvider = deviceIconProvider;
    this.routerSpeedProvider = routerSpeedProvider;
    this.accessDeleteProvider = accessDeleteProvider;
    this.routerUpdateProvider = routerUpdateProvider;
    this.optimizationProvider = optimizationProvider;
    this.blackWhiteListProvider = blackWhiteListProvider;
    this.smartMeshProvider = smartMeshProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order:
   * repository manager, device id, then the nine business-logic providers.
   */
  public static DeviceAccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<RepeaterStatusBL> repeaterStatusProvider,
      Provider<AccessUserInfoBL> accessUserInfoProvider,
      Provider<DeviceIconBL> deviceIconProvider,
      Provider<RouterSpeedBL> routerSpeedProvider,
      Provider<AccessDeleteBL> accessDeleteProvider,
      Provider<RouterUpdateBL> routerUpdateProvider,
      Provider<OptimizationBL> optimizationProvider,
      Provider<BlackWhiteListBL> blackWhiteListProvider,
      Provider<SmartMeshBL> smartMeshProvider) {
    return new DeviceAccessModel_Factory(
        repositoryManagerProvider,
        deviceIdProvider,
        repeaterStatusProvider,
        accessUserInfoProvider,
        deviceIconProvider,
        routerSpeedProvider,
        accessDeleteProvider,
        routerUpdateProvider,
        optimizationProvider,
        blackWhiteListProvider,
        smartMeshProvider);
  }

  @Override
  public DeviceAccessModel get() {
    // The constructor runs to completion here, including posting SwitchToHomeEvent if the device
    // lookup fails, before any of the injections below.
    DeviceAccessModel instance =
        new DeviceAccessModel(repositoryManagerProvider.get(), deviceIdProvider.get());
    // Each business-logic provider is asked once per get(), and its result is stored in the
    // matching package-private field of the new instance.
    DeviceAccessModel_MembersInjector.injectRepeaterStatus(instance, repeaterStatusProvider.get());
    DeviceAccessModel_MembersInjector.injectAccessUserInfo(instance, accessUserInfoProvider.get());
    DeviceAccessModel_MembersInjector.injectDeviceIcon(instance, deviceIconProvider.get());
    DeviceAccessModel_MembersInjector.injectRouterSpeed(instance, routerSpeedProvider.get());
    DeviceAccessModel_MembersInjector.injectAccessDelete(instance, accessDeleteProvider.get());
    DeviceAccessModel_MembersInjector.injectRouterUpdate(instance, routerUpdateProvider.get());
    DeviceAccessModel_MembersInjector.injectOptimization(instance, optimizationProvider.get());
    DeviceAccessModel_MembersInjector.injectBlackWhiteList(instance, blackWhiteListProvider.get());
    DeviceAccessModel_MembersInjector.injectSmartMesh(instance, smartMeshProvider.get());
    // The instance is returned only after all nine setters have run, so callers receive it with
    // every business-logic field already assigned.
    return instance;
  }
}
