/*
 * Supplies DoorlockMainContract.Model on demand: each get() pulls a DoorlockMainModel from the
 * held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockMainModule_ProvideModelFactory implements Factory<DoorlockMainContract.Model> {
  private final DoorlockMainModule module;

  private final Provider<DoorlockMainModel> modelProvider;

  public DoorlockMainModule_ProvideModelFactory(
      DoorlockMainModule module, Provider<DoorlockMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockMainContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static DoorlockMainModule_ProvideModelFactory create(
      DoorlockMainModule module, Provider<DoorlockMainModel> modelProvider) {
    return new DoorlockMainModule_ProvideModelFactory(module, modelProvider);
  }
}
