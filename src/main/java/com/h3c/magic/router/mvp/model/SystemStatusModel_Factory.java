/*
 * Builds SystemStatusModel instances for Dagger. get constructs the model with the repository
 * manager and device key. It then sets the application and six business-layer fields one by one
 * through the members injector, taking a fresh value from each provider on every call. The
 * constructor therefore runs while all of those fields are still null, and it relies only on
 * services resolved by ARouter.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemStatusModel_Factory implements Factory<SystemStatusModel> {
  /**
   * Together with the device key provider, feeds the model constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> deviceKeyProvider;

  /**
   * This and the providers below feed fields that are set after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SystemStatusBL> systemStatusBLProvider;

  private final Provider<RouterUpdateBL> routerUpdateBLProvider;

  private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

  private final Provider<RouterRestartBL> routerRestartBLProvider;

  private final Provider<ErrorUploadBL> errorUploadBLProvider;

  private final Provider<RouterNameModifyBL> routerNameModifyBLProvider;

  /**
   * Stores the nine providers without calling them; nothing is resolved until get.
   */
  public SystemStatusModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceKeyProvider,
      Provider<Application> applicationProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<ErrorUploadBL> errorUploadBLProvider,
      Provider<RouterNameModifyBL> routerNameModifyBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceKeyProvider = deviceKeyProvider;
    this.applicationProvider = applicationProvider;
    this.systemStatusBLProvider = systemStatusBLProvider;
    this.routerUpdateBLProvider = routerUpdateBLProvider;
    this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    this.routerRestartBLProvider = routerRestartBLProvider;
    this.errorUploadBLProvider = errorUploadBLProvider;
    this.routerNameModifyBLProvider = routerNameModifyBLProvider;
  }

  @Override
  public SystemStatusModel get() {
    // Construction comes first because the injector methods need an existing instance. The model's
    // constructor must not touch any field set below.
    SystemStatusModel instance =
        new SystemStatusModel(repositoryManagerProvider.get(), deviceKeyProvider.get());
    // The order of these calls does not affect the result, since each injector method only assigns
    // one independent field.
    SystemStatusModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    SystemStatusModel_MembersInjector.injectSystemStatusBL(instance, systemStatusBLProvider.get());
    SystemStatusModel_MembersInjector.injectRouterUpdateBL(instance, routerUpdateBLProvider.get());
    SystemStatusModel_MembersInjector.injectRepeaterStatusBL(
        instance, repeaterStatusBLProvider.get());
    SystemStatusModel_MembersInjector.injectRouterRestartBL(instance, routerRestartBLProvider.get());
    SystemStatusModel_MembersInjector.injectErrorUploadBL(instance, errorUploadBLProvider.get());
    SystemStatusModel_MembersInjector.injectRouterNameModifyBL(
        instance, routerNameModifyBLProvider.get());
    // Returned fully wired; each get call creates a separate model.
    return instance;
  }

  /**
   * Static entry point taking the same nine providers in the same order as the constructor.
   */
  public static SystemStatusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceKeyProvider,
      Provider<Application> applicationProvider,
      Provider<SystemStatusBL> systemStatusBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<ErrorUploadBL> errorUploadBLProvider,
      Provider<RouterNameModifyBL> routerNameModifyBLProvider) {
    return new SystemStatusModel_Factory(
        repositoryManagerProvider,
        deviceKeyProvider,
        applicationProvider,
        systemStatusBLProvider,
        routerUpdateBLProvider,
        repeaterStatusBLProvider,
        routerRestartBLProvider,
        errorUploadBLProvider,
        routerNameModifyBLProvider);
  }
}
