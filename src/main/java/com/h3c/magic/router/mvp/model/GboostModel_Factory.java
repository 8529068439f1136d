/*
 * Builds a new GboostModel on each get() call. It reads the repository manager and the device id
 * string from their providers at that moment, not when the factory is created.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GboostModel_Factory implements Factory<GboostModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> deviceIdProvider;

  public GboostModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<String> deviceIdProvider) {
    this.managerProvider = managerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public GboostModel get() {
    return new GboostModel(managerProvider.get(), deviceIdProvider.get());
  }

  /**
   * Static entry point matching the constructor; it stores both providers without calling either
   * of them.
   */
  public static GboostModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<String> deviceIdProvider) {
    return new GboostModel_Factory(managerProvider, deviceIdProvider);
  }
}
