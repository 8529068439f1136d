/*
 * Produces LinkCheckContract.Model on each get by pulling a LinkCheckModel from the injected
 * provider and passing it to LinkCheckModule.bindModel. Since bindModel returns its argument
 * unchanged, the result is the provider's own object, and sharing between callers is decided by
 * that provider.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.h3c.magic.router.mvp.model.LinkCheckModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes LinkCheckModel as LinkCheckContract.Model by passing it through the module's bindModel.
 */
public final class LinkCheckModule_ProvideModelFactory implements Factory<LinkCheckContract.Model> {
  private final LinkCheckModule module;

  private final Provider<LinkCheckModel> modelProvider;

  public LinkCheckModule_ProvideModelFactory(LinkCheckModule module,
      Provider<LinkCheckModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LinkCheckContract.Model get() {
    // A null model from the provider flows through bindModel and fails this check with
    // NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LinkCheckModule_ProvideModelFactory create(LinkCheckModule module,
      Provider<LinkCheckModel> modelProvider) {
    return new LinkCheckModule_ProvideModelFactory(module, modelProvider);
  }
}
