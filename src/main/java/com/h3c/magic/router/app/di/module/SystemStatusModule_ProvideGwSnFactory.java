/*
 * Wraps SystemStatusModule.provideGwSn as a Factory<String>: get() pulls the View from the
 * provider, asks it for getGwSn() and returns the result only if it is non-null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SystemStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemStatusModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Held for the factory's lifetime but queried only inside get(), so building the factory does
   * not touch the View.
   */
  private final Provider<SystemStatusContract.View> viewProvider;

  public SystemStatusModule_ProvideGwSnFactory(Provider<SystemStatusContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SystemStatusModule_ProvideGwSnFactory create(
      Provider<SystemStatusContract.View> viewProvider) {
    return new SystemStatusModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = SystemStatusModule.provideGwSn(viewProvider.get());
    // A null from getGwSn() stops here with NullPointerException and this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
