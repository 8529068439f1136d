/*
 * Wraps TimingInternetModule.provideGwSn as a Factory<String>: get() takes the current View from
 * the provider, reads getGwSn() from it and returns the value after a null check.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.TimingInternetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimingInternetModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Kept unresolved until get(), so the View is read only when a String is actually requested.
   */
  private final Provider<TimingInternetContract.View> viewProvider;

  public TimingInternetModule_ProvideGwSnFactory(Provider<TimingInternetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static TimingInternetModule_ProvideGwSnFactory create(
      Provider<TimingInternetContract.View> viewProvider) {
    return new TimingInternetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = TimingInternetModule.provideGwSn(viewProvider.get());
    // A View returning null from getGwSn() triggers NullPointerException here, so that value must
    // be ready before injection.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
