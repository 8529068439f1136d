/*
 * Provides the NetSet view's GwSn through NetSetModule.extractGwSn and treats null as an error.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.NetSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetSetModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<NetSetContract.View> viewProvider;

  public NetSetModule_ProvideGwSnFactory(Provider<NetSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // Unlike the ModifyManagePsdModule version, a null GwSn here throws NullPointerException at
    // injection time. The view must therefore return its GwSn before it is injected.
    return Preconditions.checkNotNull(
        NetSetModule.extractGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetSetModule_ProvideGwSnFactory create(
      Provider<NetSetContract.View> viewProvider) {
    return new NetSetModule_ProvideGwSnFactory(viewProvider);
  }
}
