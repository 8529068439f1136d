/*
 * Builds DeviceListModel instances for Dagger from eleven Providers: two supply the constructor's
 * repository manager and serial number, nine supply business-layer objects. get() first runs the
 * constructor, which already performs the ARouter injection and device lookup, and only then
 * assigns the business-layer fields through DeviceListModel_MembersInjector, so nothing in the
 * constructor can use them. create is a static form of the constructor.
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
 * Keeps no instance cache: every get() builds a new model and calls get() once on each provider.
 */
public final class DeviceListModel_Factory implements Factory<DeviceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> deviceSerialNumberProvider;

  private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

  private final Provider<AccessUserInfoBL> accessUserInfoBLProvider;

  private final Provider<DeviceIconBL> deviceIconBLProvider;

  private final Provider<RouterSpeedBL> routerSpeedBLProvider;

  private final Provider<AccessDeleteBL> accessDeleteBLProvider;

  private final Provider<RouterUpdateBL> routerUpdateBLProvider;

  private final Provider<OptimizationBL> optimizationBLProvider;

  private final Provider<BlackWhiteListBL> blackWhiteListBLProvider;

  private final Provider<SmartMeshBL> smartMeshBLProvider;

  /**
   * Stores the providers without calling them; no object is built until get().
   */
  public DeviceListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceSerialNumberProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider,
      Provider<DeviceIconBL> deviceIconBLProvider,
      Provider<RouterSpeedBL> routerSpeedBLProvider,
      Provider<AccessDeleteBL> accessDeleteBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<SmartMeshBL> smartMeshBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceSerialNumberProvider = deviceSerialNumberProvider;
    this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    this.accessUserInfoBLProvider = accessUserInfoBLProvider;
    this.deviceIconBLProvider = deviceIconBLProvider;
    this.routerSpeedBLProvider = routerSpeedBLProvider;
    this.accessDeleteBLProvider = accessDeleteBLProvider;
    this.routerUpdateBLProvider = routerUpdateBLProvider;
    this.optimizationBLProvider = optimizationBLProvider;
    this.blackWhiteListBLProvider = blackWhiteListBLProvider;
    this.smartMeshBLProvider = smartMeshBLProvider;
  }

  @Override
  public DeviceListModel get() {
    // The constructor takes only the repository manager and serial; every other dependency is
    // assigned after it returns.
    DeviceListModel instance = new DeviceListModel(
        repositoryManagerProvider.get(), deviceSerialNumberProvider.get());
    // These nine assignments are independent of each other, and the constructor has already
    // finished, so their order has no effect on it.
    DeviceListModel_MembersInjector.injectRepeaterStatusBL(instance, repeaterStatusBLProvider.get());
    DeviceListModel_MembersInjector.injectAccessUserInfoBL(instance, accessUserInfoBLProvider.get());
    DeviceListModel_MembersInjector.injectDeviceIconBL(instance, deviceIconBLProvider.get());
    DeviceListModel_MembersInjector.injectRouterSpeedBL(instance, routerSpeedBLProvider.get());
    DeviceListModel_MembersInjector.injectAccessDeleteBL(instance, accessDeleteBLProvider.get());
    DeviceListModel_MembersInjector.injectRouterUpdateBL(instance, routerUpdateBLProvider.get());
    DeviceListModel_MembersInjector.injectOptimizationBL(instance, optimizationBLProvider.get());
    DeviceListModel_MembersInjector.injectBlackWhiteListBL(instance, blackWhiteListBLProvider.get());
    DeviceListModel_MembersInjector.injectSmartMeshBL(instance, smartMeshBLProvider.get());
    // The returned model has routed services from ARouter and business-layer objects from the
    // providers.
    return instance;
  }

  /**
   * Same as the constructor with the same providers in the same order; no provider is called here.
   */
  public static DeviceListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceSerialNumberProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider,
      Provider<DeviceIconBL> deviceIconBLProvider,
      Provider<RouterSpeedBL> routerSpeedBLProvider,
      Provider<AccessDeleteBL> accessDeleteBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<SmartMeshBL> smartMeshBLProvider) {
    return new DeviceListModel_Factory(repositoryManagerProvider, deviceSerialNumberProvider, repeaterStatusBLProvider, accessUserInfoBLProvider, deviceIconBLProvider, routerSpeedBLProvider, accessDeleteBLProvider, routerUpdateBLProvider, optimizationBLProvider, blackWhiteListBLProvider, smartMeshBLProvider);
  }
}
