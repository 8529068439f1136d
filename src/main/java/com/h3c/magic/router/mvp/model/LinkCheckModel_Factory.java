/*
 * Constructs a new LinkCheckModel on each get() call from the repository manager and device id
 * providers. The id may be null, which the model's constructor accepts.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkCheckModel_Factory implements Factory<LinkCheckModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> deviceIdProvider;

  public LinkCheckModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<String> deviceIdProvider) {
    this.managerProvider = managerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public LinkCheckModel get() {
    // Each call runs the model constructor again, repeating ARouter injection and the device info
    // lookup.
    return new LinkCheckModel(managerProvider.get(), deviceIdProvider.get());
  }

  public static LinkCheckModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<String> deviceIdProvider) {
    return new LinkCheckModel_Factory(managerProvider, deviceIdProvider);
  }
}
