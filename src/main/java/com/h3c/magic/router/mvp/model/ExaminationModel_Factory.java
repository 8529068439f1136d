/*
 * Creates ExaminationModel objects. get() builds one from the repository manager and the device
 * id, then fills its four business-logic fields through ExaminationModel_MembersInjector before
 * returning it. Because those fields are filled only after the constructor returns, the model's
 * constructor can use its ARouter-injected services but not these four objects. Every get() call
 * makes a new model and calls each of the six providers once.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationModel_Factory implements Factory<ExaminationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<SystemStatusBL> systemStatusBLProvider;

  private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

  private final Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider;

  private final Provider<OptimizationBL> optimizationBLProvider;

  public ExaminationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider,
      Provider<OptimizationBL> optimizationBLProvider) {
    // Only stores the providers; nothing is created until get() runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.systemStatusBLProvider = systemStatusBLProvider;
    this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    this.routerWifiAdvanceBLProvider = routerWifiAdvanceBLProvider;
    this.optimizationBLProvider = optimizationBLProvider;
  }

  @Override
  public ExaminationModel get() {
    // Only the repository manager and the device id are passed to the constructor; the other four
    // values arrive through the setters below.
    ExaminationModel instance =
        new ExaminationModel(repositoryManagerProvider.get(), deviceIdProvider.get());
    // Each setter just assigns, so reordering these four lines only changes when each provider is
    // called.
    ExaminationModel_MembersInjector.setSystemStatusBL(instance, systemStatusBLProvider.get());
    ExaminationModel_MembersInjector.setRepeaterStatusBL(instance, repeaterStatusBLProvider.get());
    ExaminationModel_MembersInjector.setRouterWifiAdvanceBL(
        instance, routerWifiAdvanceBLProvider.get());
    ExaminationModel_MembersInjector.setOptimizationBL(instance, optimizationBLProvider.get());
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor with the same six providers in the same
   * order.
   */
  public static ExaminationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider,
      Provider<OptimizationBL> optimizationBLProvider) {
    return new ExaminationModel_Factory(repositoryManagerProvider, deviceIdProvider, systemStatusBLProvider, repeaterStatusBLProvider, routerWifiAdvanceBLProvider, optimizationBLProvider);
  }
}
