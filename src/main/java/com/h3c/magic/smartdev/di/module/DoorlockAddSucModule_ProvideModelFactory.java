/*
 * Supplies DoorlockAddSucContract.Model on demand: each get() pulls a DoorlockAddSucModel from the
 * held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddSucModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockAddSucModule_ProvideModelFactory implements Factory<DoorlockAddSucContract.Model> {
  private final DoorlockAddSucModule module;

  private final Provider<DoorlockAddSucModel> modelProvider;

  public DoorlockAddSucModule_ProvideModelFactory(
      DoorlockAddSucModule module, Provider<DoorlockAddSucModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockAddSucContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static DoorlockAddSucModule_ProvideModelFactory create(
      DoorlockAddSucModule module, Provider<DoorlockAddSucModel> modelProvider) {
    return new DoorlockAddSucModule_ProvideModelFactory(module, modelProvider);
  }
}
