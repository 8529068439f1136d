/*
 * Reads the gateway serial number from the view each time get is called, and looks the view up
 * through its provider at that moment. A null serial number throws NullPointerException with the
 * given message instead of reaching the model.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.AdvancedSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<AdvancedSetContract.View> viewProvider;

  public AdvancedSetModule_ProvideGwSnFactory(Provider<AdvancedSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static AdvancedSetModule_ProvideGwSnFactory create(Provider<AdvancedSetContract.View> viewProvider) {
    return new AdvancedSetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
