/*
 * Supplies the gwSn string for injection by asking the current WifiAdvancedSetContract.View for it
 * through WifiAdvanceSetModule.provideGwSn.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiAdvanceSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<WifiAdvancedSetContract.View> viewProvider;

  public WifiAdvanceSetModule_ProvideGwSnFactory(Provider<WifiAdvancedSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // The view is resolved on every call, so the value is whatever the view returns at that
    // moment; a null gwSn throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(WifiAdvanceSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WifiAdvanceSetModule_ProvideGwSnFactory create(
      Provider<WifiAdvancedSetContract.View> viewProvider) {
    return new WifiAdvanceSetModule_ProvideGwSnFactory(viewProvider);
  }
}
