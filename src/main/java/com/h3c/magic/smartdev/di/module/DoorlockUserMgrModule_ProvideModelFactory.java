/*
 * Supplies DoorlockUserMgrContract.Model on demand: each get() pulls a DoorlockUserMgrModel from
 * the held provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserMgrModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorlockUserMgrModule_ProvideModelFactory implements Factory<DoorlockUserMgrContract.Model> {
  private final DoorlockUserMgrModule module;

  private final Provider<DoorlockUserMgrModel> modelProvider;

  public DoorlockUserMgrModule_ProvideModelFactory(
      DoorlockUserMgrModule module, Provider<DoorlockUserMgrModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoorlockUserMgrContract.Model get() {
    // A null from provideModel throws NullPointerException with this message instead of being
    // injected; this factory keeps no instance, so each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider given; neither is checked for null here.
   */
  public static DoorlockUserMgrModule_ProvideModelFactory create(
      DoorlockUserMgrModule module, Provider<DoorlockUserMgrModel> modelProvider) {
    return new DoorlockUserMgrModule_ProvideModelFactory(module, modelProvider);
  }
}
