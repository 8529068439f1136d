/*
 * Adapts TimingSetModule.provideGwSn to a Factory<String>: get() resolves the View, reads its
 * getGwSn() value and returns it after rejecting null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.TimingSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimingSetModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Resolved on each get(), so the String follows the View's state at request time.
   */
  private final Provider<TimingSetContract.View> viewProvider;

  public TimingSetModule_ProvideGwSnFactory(
      Provider<TimingSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static TimingSetModule_ProvideGwSnFactory create(
      Provider<TimingSetContract.View> viewProvider) {
    return new TimingSetModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = TimingSetModule.provideGwSn(viewProvider.get());
    // A null getGwSn() value stops here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
