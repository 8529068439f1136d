/*
 * Supplies the gwSn String by resolving the LedSetContract.View from its provider and reading
 * getGwSn through the static LedSetModule.provideGwSn on every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.LedSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LedSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<LedSetContract.View> viewProvider;

  public LedSetModule_ProvideGwSnFactory(Provider<LedSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // The view is resolved before the module call; a null gwSn throws NullPointerException with
    // the quoted message.
    return Preconditions.checkNotNull(LedSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LedSetModule_ProvideGwSnFactory create(Provider<LedSetContract.View> viewProvider) {
    return new LedSetModule_ProvideGwSnFactory(viewProvider);
  }
}
