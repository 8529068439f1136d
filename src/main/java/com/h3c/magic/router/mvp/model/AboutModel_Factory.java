/*
 * Dagger factory that builds a new AboutModel on each get, taking the repository manager from the
 * stored provider at that moment.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModel_Factory implements Factory<AboutModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public AboutModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static AboutModel_Factory create(Provider<IRepositoryManager> managerProvider) {
    return new AboutModel_Factory(managerProvider);
  }

  @Override
  public AboutModel get() {
    return new AboutModel(managerProvider.get());
  }
}
