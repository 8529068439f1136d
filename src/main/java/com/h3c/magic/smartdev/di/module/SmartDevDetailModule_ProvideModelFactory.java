/*
 * Supplies SmartDevDetailContract.Model on demand: each get() pulls a SmartDevDetailModel from the
 * held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDevDetailModule_ProvideModelFactory implements Factory<SmartDevDetailContract.Model> {
  private final SmartDevDetailModule module;

  private final Provider<SmartDevDetailModel> modelProvider;

  public SmartDevDetailModule_ProvideModelFactory(
      SmartDevDetailModule module, Provider<SmartDevDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmartDevDetailContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static SmartDevDetailModule_ProvideModelFactory create(
      SmartDevDetailModule module, Provider<SmartDevDetailModel> modelProvider) {
    return new SmartDevDetailModule_ProvideModelFactory(module, modelProvider);
  }
}
