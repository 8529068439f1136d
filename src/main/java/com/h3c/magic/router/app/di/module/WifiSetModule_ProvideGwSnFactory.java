/*
 * Supplies the GwSn String to Dagger. On each get call it passes the View from viewProvider to
 * WifiSetModule.provideGwSn.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<WifiSetContract.View> viewProvider;

  public WifiSetModule_ProvideGwSnFactory(Provider<WifiSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static WifiSetModule_ProvideGwSnFactory create(
      Provider<WifiSetContract.View> viewProvider) {
    return new WifiSetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    // Nothing is cached, so a changed GwSn on the View shows up on the next get call. A null value
    // throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(WifiSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
