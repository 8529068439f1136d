/*
 * Creates GboostListModel instances: get() constructs one from the repository manager and the key
 * string, used as its device id, then hands it the GboostBL through injectBusiness. Every get()
 * call yields a fresh model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for constructing {@link GboostListModel} instances.
 */
public final class GboostListModel_Factory implements Factory<GboostListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> keyProvider;

  private final Provider<GboostBL> gboostBLProvider;

  public GboostListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> keyProvider,
      Provider<GboostBL> gboostBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.keyProvider = keyProvider;
    this.gboostBLProvider = gboostBLProvider;
  }

  /**
   * Static equivalent of the constructor; no model is built until get() is called.
   */
  public static GboostListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> keyProvider,
      Provider<GboostBL> gboostBLProvider) {
    return new GboostListModel_Factory(
        repositoryManagerProvider, keyProvider, gboostBLProvider);
  }

  @Override
  public GboostListModel get() {
    // The constructor runs first and parses device info, so gboostBL is still null at that point.
    GboostListModel instance =
        new GboostListModel(repositoryManagerProvider.get(), keyProvider.get());
    GboostListModel_MembersInjector.injectBusiness(instance, gboostBLProvider.get());
    return instance;
  }
}
