/*
 * Builds a new GuideModel on every get() call, passing it the repository manager and the string
 * taken from the second provider.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideModel_Factory implements Factory<GuideModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> stringProvider;

  public GuideModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<String> stringProvider) {
    this.managerProvider = managerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GuideModel get() {
    // Both providers are queried only here, so nothing is resolved until a model is requested.
    return new GuideModel(managerProvider.get(), stringProvider.get());
  }

  public static GuideModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<String> stringProvider) {
    return new GuideModel_Factory(managerProvider, stringProvider);
  }
}
