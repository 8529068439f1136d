package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.V5GuideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V5GuideModule_ProvideGuideModelFactory implements Factory<V5GuideContract.Model> {
  private final V5GuideModule module;

  private final Provider<V5GuideModel> modelProvider;

  public V5GuideModule_ProvideGuideModelFactory(V5GuideModule module,
      Provider<V5GuideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public V5GuideContract.Model get() {
    // bindModel returns the V5GuideModel unchanged, so this exposes the same instance as
    // V5GuideContract.Model. The module instance is needed because bindModel is not static.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V5GuideModule_ProvideGuideModelFactory create(V5GuideModule module,
      Provider<V5GuideModel> modelProvider) {
    return new V5GuideModule_ProvideGuideModelFactory(module, modelProvider);
  }
}
