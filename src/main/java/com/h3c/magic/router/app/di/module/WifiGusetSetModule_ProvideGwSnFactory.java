/*
 * Supplies the GwSn String to Dagger. On every get call it reads the value from the
 * WifiGuestSetContract.View that viewProvider yields.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiGusetSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<WifiGuestSetContract.View> viewProvider;

  public WifiGusetSetModule_ProvideGwSnFactory(Provider<WifiGuestSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static WifiGusetSetModule_ProvideGwSnFactory create(
      Provider<WifiGuestSetContract.View> viewProvider) {
    return new WifiGusetSetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    // The View is fetched on each call, not at construction. A null GwSn becomes a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(WifiGusetSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
