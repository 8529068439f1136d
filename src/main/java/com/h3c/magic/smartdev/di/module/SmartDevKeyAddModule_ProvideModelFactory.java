/*
 * Supplies the contract's Model to Dagger: each get() pulls a SmartDevKeyAddModel from the
 * injected provider, passes it to the module's provideModel, then returns that same model cast to
 * the contract type.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDevKeyAddModule_ProvideModelFactory implements Factory<SmartDevKeyAddContract.Model> {
  private final SmartDevKeyAddModule module;

  private final Provider<SmartDevKeyAddModel> modelProvider;

  public SmartDevKeyAddModule_ProvideModelFactory(SmartDevKeyAddModule module,
      Provider<SmartDevKeyAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmartDevKeyAddContract.Model get() {
    SmartDevKeyAddModel model = modelProvider.get();
    module.provideModel(model);
    // If the provider yields null, this throws a NullPointerException carrying this message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return (SmartDevKeyAddContract.Model) model;
  }

  /**
   * Does the same as the constructor; nothing is cached, so each call builds a new factory.
   */
  public static SmartDevKeyAddModule_ProvideModelFactory create(SmartDevKeyAddModule module,
      Provider<SmartDevKeyAddModel> modelProvider) {
    return new SmartDevKeyAddModule_ProvideModelFactory(module, modelProvider);
  }
}
