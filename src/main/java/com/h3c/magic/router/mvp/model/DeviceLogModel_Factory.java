/*
 * Builds DeviceLogModel instances for Dagger: get constructs the model from the repository manager
 * and device id, then sets systemStatusBL through DeviceLogModel_MembersInjector before returning
 * it.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLogModel_Factory implements Factory<DeviceLogModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<String> deviceIdProvider;
  private final Provider<SystemStatusBL> systemStatusBLProvider;

  public DeviceLogModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<SystemStatusBL> systemStatusBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.systemStatusBLProvider = systemStatusBLProvider;
  }

  @Override
  public DeviceLogModel get() {
    // Each get call creates a new model, so the ARouter injection and device info lookup in the
    // constructor repeat for every instance.
    DeviceLogModel instance = new DeviceLogModel(repositoryManagerProvider.get(), deviceIdProvider.get());
    // Field injection follows the constructor, so systemStatusBL is still null while the
    // constructor runs and must not be used there.
    DeviceLogModel_MembersInjector.injectSystemStatusBL(instance, systemStatusBLProvider.get());
    return instance;
  }

  public static DeviceLogModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<SystemStatusBL> systemStatusBLProvider) {
    return new DeviceLogModel_Factory(repositoryManagerProvider, deviceIdProvider, systemStatusBLProvider);
  }
}
