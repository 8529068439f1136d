/*
 * Supplies DoorlockCreatePwdContract.Model on demand: each get() pulls a DoorlockCreatePwdModel
 * from the held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockCreatePwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockCreatePwdModule_ProvideModelFactory implements Factory<DoorlockCreatePwdContract.Model> {
  private final DoorlockCreatePwdModule module;

  private final Provider<DoorlockCreatePwdModel> modelProvider;

  public DoorlockCreatePwdModule_ProvideModelFactory(
      DoorlockCreatePwdModule module, Provider<DoorlockCreatePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockCreatePwdContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so every call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither argument is checked for null here.
   */
  public static DoorlockCreatePwdModule_ProvideModelFactory create(
      DoorlockCreatePwdModule module, Provider<DoorlockCreatePwdModel> modelProvider) {
    return new DoorlockCreatePwdModule_ProvideModelFactory(module, modelProvider);
  }
}
