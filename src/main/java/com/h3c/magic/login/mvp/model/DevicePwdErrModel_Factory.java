/*
 * Dagger factory that creates a DevicePwdErrModel and then assigns its two business-logic fields,
 * so construction always comes before member injection.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceLoginBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePwdErrModel_Factory implements Factory<DevicePwdErrModel> {
  /**
   * Supplies the repository manager passed to the BaseModel constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceLoginBL> deviceLoginBLProvider;

  private final Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider;

  public DevicePwdErrModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<DeviceLoginBL> deviceLoginBLProvider, Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceLoginBLProvider = deviceLoginBLProvider;
    this.deviceSyncFlagBLProvider = deviceSyncFlagBLProvider;
  }

  /**
   * Builds a new model on every call; whether the BL objects are shared depends on their
   * providers.
   */
  @Override
  public DevicePwdErrModel get() {
    // The constructor runs first and triggers the ARouter injection; the BL fields are set only
    // after it returns.
    DevicePwdErrModel instance = new DevicePwdErrModel(repositoryManagerProvider.get());
    DevicePwdErrModel_MembersInjector.injectDeviceLoginBL(instance, deviceLoginBLProvider.get());
    DevicePwdErrModel_MembersInjector.injectDeviceSyncFlagBL(instance, deviceSyncFlagBLProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static DevicePwdErrModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceLoginBL> deviceLoginBLProvider,
      Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider) {
    return new DevicePwdErrModel_Factory(repositoryManagerProvider, deviceLoginBLProvider, deviceSyncFlagBLProvider);
  }
}
