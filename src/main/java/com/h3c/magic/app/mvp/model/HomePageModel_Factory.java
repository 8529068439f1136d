/*
 * Builds HomePageModel instances for Dagger. get() constructs the model with a repository manager,
 * which triggers the ARouter service injection inside the constructor, then sets deviceBL and
 * appManager through HomePageModel_MembersInjector. Each get() asks all three providers again and
 * returns a new model.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<DeviceBL> deviceBLProvider;
  private final Provider<AppManager> appManagerProvider;

  public HomePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider, Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceBLProvider = deviceBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomePageModel get() {
    // Field assignment follows the constructor, so the model's constructor cannot use deviceBL or
    // appManager.
    HomePageModel instance = new HomePageModel(repositoryManagerProvider.get());
    HomePageModel_MembersInjector.injectDeviceBL(instance, deviceBLProvider.get());
    HomePageModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<DeviceBL> deviceBLProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePageModel_Factory(repositoryManagerProvider, deviceBLProvider, appManagerProvider);
  }
}
