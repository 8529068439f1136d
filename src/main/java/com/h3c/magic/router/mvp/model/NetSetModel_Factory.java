/*
 * Builds a new NetSetModel on every get() call: the repository manager and router id from their
 * providers go to the constructor, then the two business-logic objects are set through
 * NetSetModel_MembersInjector. No instance is cached here. create is a static shorthand for the
 * constructor with the same four providers.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.NetSetBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetSetModel_Factory implements Factory<NetSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> routerIdProvider;

  private final Provider<NetSetBL> netSetBLProvider;

  private final Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider;

  public NetSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> routerIdProvider, Provider<NetSetBL> netSetBLProvider,
      Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.routerIdProvider = routerIdProvider;
    this.netSetBLProvider = netSetBLProvider;
    this.routerWifiAdvanceBLProvider = routerWifiAdvanceBLProvider;
  }

  @Override
  public NetSetModel get() {
    // The constructor runs the ARouter injection and reads the version and capability; it must not
    // use netSetBL or routerWifiAdvanceBL, which are only set on the next two lines.
    NetSetModel instance = new NetSetModel(repositoryManagerProvider.get(), routerIdProvider.get());
    NetSetModel_MembersInjector.injectNetSetBL(instance, netSetBLProvider.get());
    NetSetModel_MembersInjector.injectRouterWifiAdvanceBL(instance, routerWifiAdvanceBLProvider.get());
    return instance;
  }

  public static NetSetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> routerIdProvider, Provider<NetSetBL> netSetBLProvider,
      Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider) {
    return new NetSetModel_Factory(repositoryManagerProvider, routerIdProvider, netSetBLProvider, routerWifiAdvanceBLProvider);
  }
}
