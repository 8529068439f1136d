/*
 * Dagger factory that creates a LocalDeviceDiscoverModel and then assigns its discovery and
 * sync-flag business-logic fields, so construction always comes before member injection.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModel_Factory implements Factory<LocalDeviceDiscoverModel> {
  /**
   * Supplies the repository manager passed to the BaseModel constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceDiscoverBL> deviceDiscoverBLProvider;

  private final Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider;

  public LocalDeviceDiscoverModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<DeviceDiscoverBL> deviceDiscoverBLProvider, Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceDiscoverBLProvider = deviceDiscoverBLProvider;
    this.deviceSyncFlagBLProvider = deviceSyncFlagBLProvider;
  }

  /**
   * Builds a new model on every call; whether the BL objects are shared depends on their
   * providers.
   */
  @Override
  public LocalDeviceDiscoverModel get() {
    // The constructor runs first and triggers the ARouter injection; the BL fields are set only
    // after it returns.
    LocalDeviceDiscoverModel instance = new LocalDeviceDiscoverModel(repositoryManagerProvider.get());
    LocalDeviceDiscoverModel_MembersInjector.injectDeviceDiscoverBL(instance, deviceDiscoverBLProvider.get());
    LocalDeviceDiscoverModel_MembersInjector.injectDeviceSyncFlagBL(instance, deviceSyncFlagBLProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static LocalDeviceDiscoverModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceDiscoverBL> deviceDiscoverBLProvider,
      Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider) {
    return new LocalDeviceDiscoverModel_Factory(repositoryManagerProvider, deviceDiscoverBLProvider, deviceSyncFlagBLProvider);
  }
}
