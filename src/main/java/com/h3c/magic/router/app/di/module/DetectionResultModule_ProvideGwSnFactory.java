/*
 * Supplies a String for injection by passing the detection-result view, fetched from the held
 * provider, to DetectionResultModule.provideGwSn on each get() call. Nothing is cached, so every
 * call asks the view again.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DetectionResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetectionResultModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<DetectionResultContract.View> viewProvider;

  public DetectionResultModule_ProvideGwSnFactory(
      Provider<DetectionResultContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // A null from the module makes checkNotNull throw NullPointerException with this message, so a
    // missing value fails at injection time instead of later.
    return Preconditions.checkNotNull(
        DetectionResultModule.provideGwSn(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetectionResultModule_ProvideGwSnFactory create(
      Provider<DetectionResultContract.View> viewProvider) {
    return new DetectionResultModule_ProvideGwSnFactory(viewProvider);
  }
}
