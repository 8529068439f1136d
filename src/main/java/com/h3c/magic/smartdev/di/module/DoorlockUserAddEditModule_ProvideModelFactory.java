/*
 * Supplies DoorlockUserAddEditContract.Model on demand: each get() pulls a
 * DoorlockUserAddEditModel from the held provider, passes it through the module's provideModel,
 * and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserAddEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockUserAddEditModule_ProvideModelFactory implements Factory<DoorlockUserAddEditContract.Model> {
  private final DoorlockUserAddEditModule module;

  private final Provider<DoorlockUserAddEditModel> modelProvider;

  public DoorlockUserAddEditModule_ProvideModelFactory(
      DoorlockUserAddEditModule module, Provider<DoorlockUserAddEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockUserAddEditContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so every call asks the provider again for a model.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither argument is checked for null here.
   */
  public static DoorlockUserAddEditModule_ProvideModelFactory create(
      DoorlockUserAddEditModule module, Provider<DoorlockUserAddEditModel> modelProvider) {
    return new DoorlockUserAddEditModule_ProvideModelFactory(module, modelProvider);
  }
}
