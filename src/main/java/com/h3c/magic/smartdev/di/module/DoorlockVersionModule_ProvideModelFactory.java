/*
 * Supplies DoorlockVersionContract.Model on demand: each get() pulls a DoorlockVersionModel from
 * the held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockVersionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockVersionModule_ProvideModelFactory implements Factory<DoorlockVersionContract.Model> {
  private final DoorlockVersionModule module;

  private final Provider<DoorlockVersionModel> modelProvider;

  public DoorlockVersionModule_ProvideModelFactory(
      DoorlockVersionModule module, Provider<DoorlockVersionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockVersionContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static DoorlockVersionModule_ProvideModelFactory create(
      DoorlockVersionModule module, Provider<DoorlockVersionModel> modelProvider) {
    return new DoorlockVersionModule_ProvideModelFactory(module, modelProvider);
  }
}
