/*
 * Builds a MyModel on each get call from two providers, a repository manager and a DeviceBL. It
 * asks both providers again on every call, so whether the model gets shared or fresh dependencies
 * depends on those providers.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModel_Factory implements Factory<MyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceBL> deviceBLProvider;

  public MyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceBLProvider = deviceBLProvider;
  }

  @Override
  public MyModel get() {
    // Arguments are fetched in constructor order, the repository manager first and then the
    // DeviceBL.
    return new MyModel(repositoryManagerProvider.get(), deviceBLProvider.get());
  }

  public static MyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider) {
    return new MyModel_Factory(repositoryManagerProvider, deviceBLProvider);
  }
}
