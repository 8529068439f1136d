/*
 * Creates FunSearchModel instances: get() calls the constructor with the repository manager and
 * the key string, which the model uses as its device id, then sets appManager and the three
 * business-layer objects through FunSearchModel_MembersInjector. Because those four fields are
 * assigned only after the constructor returns, the constructor must not use them; its
 * ARouter-injected services are ready earlier. Each get() builds a new instance and calls every
 * provider once.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for constructing {@link FunSearchModel} instances.
 */
public final class FunSearchModel_Factory implements Factory<FunSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Supplies the String passed as the model's deviceId.
   */
  private final Provider<String> keyProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RouterRestartBL> routerRestartBLProvider;

  private final Provider<BlackWhiteListBL> blackWhiteListBLProvider;

  private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

  public FunSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> keyProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.keyProvider = keyProvider;
    this.appManagerProvider = appManagerProvider;
    this.routerRestartBLProvider = routerRestartBLProvider;
    this.blackWhiteListBLProvider = blackWhiteListBLProvider;
    this.repeaterStatusBLProvider = repeaterStatusBLProvider;
  }

  /**
   * Static equivalent of the constructor; it only wraps the providers and builds nothing until
   * get() is called.
   */
  public static FunSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> keyProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RouterRestartBL> routerRestartBLProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<RepeaterStatusBL> repeaterStatusBLProvider) {
    return new FunSearchModel_Factory(
        repositoryManagerProvider,
        keyProvider,
        appManagerProvider,
        routerRestartBLProvider,
        blackWhiteListBLProvider,
        repeaterStatusBLProvider);
  }

  @Override
  public FunSearchModel get() {
    // Construction comes first: it runs the ARouter injection and builds the function list before
    // any member below is set.
    FunSearchModel instance =
        new FunSearchModel(repositoryManagerProvider.get(), keyProvider.get());
    // Setter order does not matter here, since nothing reads these fields until an observable is
    // subscribed.
    FunSearchModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    FunSearchModel_MembersInjector.injectRouterRestartBL(instance, routerRestartBLProvider.get());
    FunSearchModel_MembersInjector.injectBlackWhiteListBL(
        instance, blackWhiteListBLProvider.get());
    FunSearchModel_MembersInjector.injectRepeaterStatusBL(
        instance, repeaterStatusBLProvider.get());
    return instance;
  }
}
