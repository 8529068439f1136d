/*
 * Turns SmartbandModule.provideGwSn into a Factory<String>: each get() fetches the current View
 * from the provider, reads its getGwSn() value and returns it, throwing if that value is null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SmartbandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartbandModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Read on every get() rather than once, so the String reflects the View's state at the time of
   * each request.
   */
  private final Provider<SmartbandContract.View> viewProvider;

  public SmartbandModule_ProvideGwSnFactory(Provider<SmartbandContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SmartbandModule_ProvideGwSnFactory create(
      Provider<SmartbandContract.View> viewProvider) {
    return new SmartbandModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = SmartbandModule.provideGwSn(viewProvider.get());
    // A View whose getGwSn() returns null makes this throw NullPointerException, so the View must
    // have its value set before anything asks for it.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
