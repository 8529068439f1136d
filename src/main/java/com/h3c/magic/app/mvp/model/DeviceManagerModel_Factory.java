/*
 * Builds DeviceManagerModel for Dagger in two phases. It first calls the constructor with the
 * repository manager, which also runs the ARouter injection of the two services. It then sets the
 * three remaining dependencies through DeviceManagerModel_MembersInjector. Every get() call asks
 * each provider again and builds a new model, and create() only wraps the constructor with the
 * same four providers.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceManagerBL;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManagerModel_Factory implements Factory<DeviceManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceShareBl> deviceShareBlProvider;

  private final Provider<DeviceManagerBL> deviceManagerBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<DeviceManagerBL> deviceManagerBLProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceShareBlProvider = deviceShareBlProvider;
    this.deviceManagerBLProvider = deviceManagerBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DeviceManagerModel get() {
    // The constructor runs first, so deviceShareBl, deviceManagerBL and appManager are still null
    // inside it, and no code there may use them.
    DeviceManagerModel instance = new DeviceManagerModel(repositoryManagerProvider.get());
    DeviceManagerModel_MembersInjector.injectDeviceShareBl(instance, deviceShareBlProvider.get());
    DeviceManagerModel_MembersInjector.injectDeviceManagerBL(instance, deviceManagerBLProvider.get());
    // After this line all five dependency fields are set (the two from ARouter and these three),
    // so the returned model's Observables can be subscribed.
    DeviceManagerModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static DeviceManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<DeviceManagerBL> deviceManagerBLProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceManagerModel_Factory(repositoryManagerProvider, deviceShareBlProvider, deviceManagerBLProvider, appManagerProvider);
  }
}
