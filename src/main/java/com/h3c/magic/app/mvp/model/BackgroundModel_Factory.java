/*
 * Builds BackgroundModel instances for Dagger in two steps. get() first builds the model with the
 * repository manager, which lets the constructor run its ARouter injection, and then sets
 * appManager through the members injector. Both providers are asked again on every get() call, so
 * whether instances are shared is decided by the providers.
 */
package com.h3c.magic.app.mvp.model;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundModel_Factory implements Factory<BackgroundModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  public BackgroundModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BackgroundModel get() {
    BackgroundModel instance = new BackgroundModel(repositoryManagerProvider.get());
    // Runs after the constructor, so appManager is not yet set while the constructor runs.
    BackgroundModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BackgroundModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new BackgroundModel_Factory(repositoryManagerProvider, appManagerProvider);
  }
}
