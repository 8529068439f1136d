/*
 * Builds DeviceModel instances for Dagger. get constructs a new model from the repository manager,
 * and that constructor also runs the ARouter service lookup; it then sets deviceBL and appManager
 * through DeviceModel_MembersInjector. Every get call asks each provider again, so whether
 * collaborators are shared depends on the providers' scopes.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceModel_Factory implements Factory<DeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceBL> deviceBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceBLProvider = deviceBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DeviceModel get() {
    // Construction has to come first, and deviceBL is set only afterwards, so the model cannot use
    // it inside its constructor.
    DeviceModel instance = new DeviceModel(repositoryManagerProvider.get());
    DeviceModel_MembersInjector.injectDeviceBL(instance, deviceBLProvider.get());
    DeviceModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point that does the same as the constructor; it only stores the providers and
   * calls none of them.
   */
  public static DeviceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceModel_Factory(repositoryManagerProvider, deviceBLProvider, appManagerProvider);
  }
}
