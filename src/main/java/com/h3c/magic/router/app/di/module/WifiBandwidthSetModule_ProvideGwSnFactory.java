/*
 * Supplies the gwSn string for the bandwidth screen, resolving the view from its provider on each
 * get() and reading the value through WifiBandwidthSetModule.provideGwSn.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiBandwidthSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<WifiBandwidthSetContract.View> viewProvider;

  public WifiBandwidthSetModule_ProvideGwSnFactory(
      Provider<WifiBandwidthSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // A null from the view's getGwSn is not passed on: checkNotNull throws NullPointerException
    // with the message shown, so injection fails at this point.
    return Preconditions.checkNotNull(WifiBandwidthSetModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WifiBandwidthSetModule_ProvideGwSnFactory create(
      Provider<WifiBandwidthSetContract.View> viewProvider) {
    return new WifiBandwidthSetModule_ProvideGwSnFactory(viewProvider);
  }
}
