/*
 * Supplies DoorlockTempPwdContract.Model on demand: each get() pulls a DoorlockTempPwdModel from
 * the held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockTempPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockTempPwdModule_ProvideModelFactory implements Factory<DoorlockTempPwdContract.Model> {
  private final DoorlockTempPwdModule module;

  private final Provider<DoorlockTempPwdModel> modelProvider;

  public DoorlockTempPwdModule_ProvideModelFactory(
      DoorlockTempPwdModule module, Provider<DoorlockTempPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockTempPwdContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static DoorlockTempPwdModule_ProvideModelFactory create(
      DoorlockTempPwdModule module, Provider<DoorlockTempPwdModel> modelProvider) {
    return new DoorlockTempPwdModule_ProvideModelFactory(module, modelProvider);
  }
}
