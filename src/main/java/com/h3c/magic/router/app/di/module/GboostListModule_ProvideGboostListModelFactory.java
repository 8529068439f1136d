/*
 * Builds the GboostListContract.Model on each get: a GboostListModel is first taken from the
 * injected provider, then passed to the module's provideModel, and the result is returned after a
 * null check. The module and provider are fixed at construction, and get adds no caching.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.GboostListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete GboostListModel as GboostListContract.Model by passing it through the
 * module's bindModel.
 */
public final class GboostListModule_ProvideGboostListModelFactory implements Factory<GboostListContract.Model> {
  private final GboostListModule module;

  /**
   * Consulted once per get call, before the module method runs, so its scoping decides whether
   * callers share one model.
   */
  private final Provider<GboostListModel> modelProvider;

  public GboostListModule_ProvideGboostListModelFactory(GboostListModule module,
      Provider<GboostListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GboostListContract.Model get() {
    // The provider call runs first and its result is the argument to provideModel; a null return
    // throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostListModule_ProvideGboostListModelFactory create(GboostListModule module,
      Provider<GboostListModel> modelProvider) {
    return new GboostListModule_ProvideGboostListModelFactory(module, modelProvider);
  }
}
