/*
 * Produces GboostContract.Model on each get by taking a GboostModel from the injected provider and
 * handing it to the stored GboostModule. Because bindModel returns its argument unchanged, callers
 * receive the provider's own object, and any sharing between callers is decided by that provider.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.model.GboostModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes GboostModel as GboostContract.Model by routing it through the module's bindModel.
 */
public final class GboostModule_ProvideGboostModelFactory implements Factory<GboostContract.Model> {
  private final GboostModule module;

  private final Provider<GboostModel> modelProvider;

  public GboostModule_ProvideGboostModelFactory(GboostModule module,
      Provider<GboostModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GboostContract.Model get() {
    // A null GboostModel from the provider passes straight through bindModel and then fails this
    // check with NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostModule_ProvideGboostModelFactory create(GboostModule module,
      Provider<GboostModel> modelProvider) {
    return new GboostModule_ProvideGboostModelFactory(module, modelProvider);
  }
}
