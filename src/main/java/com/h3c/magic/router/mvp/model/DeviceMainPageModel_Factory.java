/*
 * Builds DeviceMainPageModel objects on demand from eighteen providers that the factory holds for
 * its whole lifetime. Each get() call passes the repository manager and the device id to the
 * constructor. It then pulls sixteen business-logic objects and hands each to a matching static
 * setter in DeviceMainPageModel_MembersInjector, which writes it straight into a field of the new
 * model. The constructor has to run first because the setters need an instance, so the model's own
 * constructor runs before any of those sixteen fields is set.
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
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers can use it as a Provider of DeviceMainPageModel. It
 * caches nothing, so every get() call returns a distinct model object.
 */
public final class DeviceMainPageModel_Factory implements Factory<DeviceMainPageModel> {
  /**
   * Supplies the first constructor argument of DeviceMainPageModel.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Supplies the device id string given to the model's constructor. It is read once per get()
   * call, so a provider that returns different strings yields models for different devices.
   */
  private final Provider<String> deviceIdProvider;

  /**
   * This provider and the fifteen below it feed only the setter calls in get(), never the
   * constructor.
   */
  private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

  private final Provider<AccessUserInfoBL> accessUserInfoBLProvider;

  private final Provider<DeviceIconBL> deviceIconBLProvider;

  private final Provider<RouterSpeedBL> routerSpeedBLProvider;

  private final Provider<AccessDeleteBL> accessDeleteBLProvider;

  private final Provider<RouterUpdateBL> routerUpdateBLProvider;

  private final Provider<OptimizationBL> optimizationBLProvider;

  private final Provider<BlackWhiteListBL> blackWhiteListBLProvider;

  private final Provider<SmartMeshBL> smartMeshBLProvider;

  private final Provider<RouterNameModifyBL> routerNameModifyBLProvider;

  private final Provider<RouterRestartBL> routerRestartBLProvider;

  private final Provider<RouterLedBL> routerLedBLProvider;

  private final Provider<GboostBL> gboostBLProvider;

  private final Provider<SystemStatusBL> systemStatusBLProvider;

  private final Provider<MothproofBL> mothproofBLProvider;

  private final Provider<ToolsOrderBL> toolsOrderBLProvider;

  /**
   * Only stores each provider and calls none of them, so building the factory creates no objects
   * and checks none of the arguments for null.
   */
  public DeviceMainPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider,
      Provider<DeviceIconBL> deviceIconBLProvider,
      Provider<RouterSpeedBL> routerSpeedBLProvider,
      Provider<AccessDeleteBL> accessDeleteBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<SmartMeshBL> smartMeshBLProvider,
      Provider<RouterNameModifyBL> routerNameModifyBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<RouterLedBL> routerLedBLProvider,
      Provider<GboostBL> gboostBLProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<MothproofBL> mothproofBLProvider,
      Provider<ToolsOrderBL> toolsOrderBLProvider) {
    // The assignments keep the parameter order, which is also the order in which get() uses the
    // providers.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    this.accessUserInfoBLProvider = accessUserInfoBLProvider;
    this.deviceIconBLProvider = deviceIconBLProvider;
    this.routerSpeedBLProvider = routerSpeedBLProvider;
    this.accessDeleteBLProvider = accessDeleteBLProvider;
    this.routerUpdateBLProvider = routerUpdateBLProvider;
    this.optimizationBLProvider = optimizationBLProvider;
    this.blackWhiteListBLProvider = blackWhiteListBLProvider;
    this.smartMeshBLProvider = smartMeshBLProvider;
    this.routerNameModifyBLProvider = routerNameModifyBLProvider;
    this.routerRestartBLProvider = routerRestartBLProvider;
    this.routerLedBLProvider = routerLedBLProvider;
    this.gboostBLProvider = gboostBLProvider;
    this.systemStatusBLProvider = systemStatusBLProvider;
    this.mothproofBLProvider = mothproofBLProvider;
    this.toolsOrderBLProvider = toolsOrderBLProvider;
  }

  /**
   * Each call asks every one of the eighteen providers for a value exactly once. A provider that
   * creates a new object per call therefore gives each model fresh business objects, while one
   * that returns a shared object gives every model the same one.
   */
  @Override
  public DeviceMainPageModel get() {
    // Only the repository manager and the device id exist while DeviceMainPageModel's constructor
    // runs. Any of the sixteen business fields read inside that constructor still holds null.
    DeviceMainPageModel instance =
        new DeviceMainPageModel(repositoryManagerProvider.get(), deviceIdProvider.get());
    // Each setter only assigns a field, so reordering these lines changes nothing but the order in
    // which the providers are called.
    DeviceMainPageModel_MembersInjector.setRepeaterStatusBL(instance, repeaterStatusBLProvider.get());
    DeviceMainPageModel_MembersInjector.setAccessUserInfoBL(instance, accessUserInfoBLProvider.get());
    DeviceMainPageModel_MembersInjector.setDeviceIconBL(instance, deviceIconBLProvider.get());
    DeviceMainPageModel_MembersInjector.setRouterSpeedBL(instance, routerSpeedBLProvider.get());
    DeviceMainPageModel_MembersInjector.setAccessDeleteBL(instance, accessDeleteBLProvider.get());
    DeviceMainPageModel_MembersInjector.setRouterUpdateBL(instance, routerUpdateBLProvider.get());
    DeviceMainPageModel_MembersInjector.setOptimizationBL(instance, optimizationBLProvider.get());
    DeviceMainPageModel_MembersInjector.setBlackWhiteListBL(instance, blackWhiteListBLProvider.get());
    DeviceMainPageModel_MembersInjector.setSmartMeshBL(instance, smartMeshBLProvider.get());
    DeviceMainPageModel_MembersInjector.setRouterNameModifyBL(
        instance, routerNameModifyBLProvider.get());
    DeviceMainPageModel_MembersInjector.setRouterRestartBL(instance, routerRestartBLProvider.get());
    DeviceMainPageModel_MembersInjector.setRouterLedBL(instance, routerLedBLProvider.get());
    DeviceMainPageModel_MembersInjector.setGboostBL(instance, gboostBLProvider.get());
    DeviceMainPageModel_MembersInjector.setSystemStatusBL(instance, systemStatusBLProvider.get());
    DeviceMainPageModel_MembersInjector.setMothproofBL(instance, mothproofBLProvider.get());
    // This is the last of the sixteen assignments, so the instance returned next has every
    // business field filled.
    DeviceMainPageModel_MembersInjector.setToolsOrderBL(instance, toolsOrderBLProvider.get());
    return instance;
  }

  /**
   * Static shortcut that passes the same eighteen providers, in the same order, to the
   * constructor. It adds no checks or defaults, so a null provider only fails later, when get()
   * calls it.
   */
  public static DeviceMainPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider,
      Provider<DeviceIconBL> deviceIconBLProvider,
      Provider<RouterSpeedBL> routerSpeedBLProvider,
      Provider<AccessDeleteBL> accessDeleteBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<SmartMeshBL> smartMeshBLProvider,
      Provider<RouterNameModifyBL> routerNameModifyBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<RouterLedBL> routerLedBLProvider,
      Provider<GboostBL> gboostBLProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<MothproofBL> mothproofBLProvider,
      Provider<ToolsOrderBL> toolsOrderBLProvider) {
    return new DeviceMainPageModel_Factory(repositoryManagerProvider, deviceIdProvider, repeaterStatusBLProvider, accessUserInfoBLProvider, deviceIconBLProvider, routerSpeedBLProvider, accessDeleteBLProvider, routerUpdateBLProvider, optimizationBLProvider, blackWhiteListBLProvider, smartMeshBLProvider, routerNameModifyBLProvider, routerRestartBLProvider, routerLedBLProvider, gboostBLProvider, systemStatusBLProvider, mothproofBLProvider, toolsOrderBLProvider);
  }
}
