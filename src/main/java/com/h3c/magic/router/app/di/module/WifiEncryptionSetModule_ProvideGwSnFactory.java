/*
 * Supplies the GwSn String to Dagger. On every get call it takes the current
 * WifiEncryptionSetContract.View from viewProvider and reads its getGwSn through the module.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiEncryptionSetModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Resolved lazily: the View is looked up only when get runs, not when the factory is built.
   */
  private final Provider<WifiEncryptionSetContract.View> viewProvider;

  public WifiEncryptionSetModule_ProvideGwSnFactory(
      Provider<WifiEncryptionSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static WifiEncryptionSetModule_ProvideGwSnFactory create(
      Provider<WifiEncryptionSetContract.View> viewProvider) {
    return new WifiEncryptionSetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    // If the View reports a null GwSn, this call throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
