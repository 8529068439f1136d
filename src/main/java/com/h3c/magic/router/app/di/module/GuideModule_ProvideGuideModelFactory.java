/*
 * Produces GuideContract.Model on each get: the GuideModel comes from the injected provider and
 * GuideModule.bindModel returns it unchanged, so callers receive the provider's own object under
 * the contract type.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GuideContract.Model by routing GuideModel through the module's bindModel.
 */
public final class GuideModule_ProvideGuideModelFactory implements Factory<GuideContract.Model> {
  private final GuideModule module;

  /**
   * Whether callers share one GuideModel depends on this provider, since get adds no caching.
   */
  private final Provider<GuideModel> modelProvider;

  public GuideModule_ProvideGuideModelFactory(GuideModule module,
      Provider<GuideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GuideContract.Model get() {
    // The provider call comes first; a null GuideModel passes through bindModel and then triggers
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GuideModule_ProvideGuideModelFactory create(GuideModule module,
      Provider<GuideModel> modelProvider) {
    return new GuideModule_ProvideGuideModelFactory(module, modelProvider);
  }
}
