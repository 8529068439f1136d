/*
 * Supplies DoorlockAddContract.Model on demand: each get() pulls a DoorlockAddModel from the held
 * provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockAddModule_ProvideModelFactory implements Factory<DoorlockAddContract.Model> {
  private final DoorlockAddModule module;

  private final Provider<DoorlockAddModel> modelProvider;

  public DoorlockAddModule_ProvideModelFactory(
      DoorlockAddModule module, Provider<DoorlockAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockAddContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the two arguments; neither is checked for null here.
   */
  public static DoorlockAddModule_ProvideModelFactory create(
      DoorlockAddModule module, Provider<DoorlockAddModel> modelProvider) {
    return new DoorlockAddModule_ProvideModelFactory(module, modelProvider);
  }
}
