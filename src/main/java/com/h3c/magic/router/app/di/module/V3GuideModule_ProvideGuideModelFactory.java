package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V3GuideModule_ProvideGuideModelFactory implements Factory<GuideContract.Model> {
  private final V3GuideModule module;

  private final Provider<GuideModel> modelProvider;

  public V3GuideModule_ProvideGuideModelFactory(V3GuideModule module,
      Provider<GuideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GuideContract.Model get() {
    // bindModel returns the GuideModel unchanged, so this exposes the same instance as
    // GuideContract.Model. The module instance is needed because bindModel is not static.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V3GuideModule_ProvideGuideModelFactory create(V3GuideModule module,
      Provider<GuideModel> modelProvider) {
    return new V3GuideModule_ProvideGuideModelFactory(module, modelProvider);
  }
}
