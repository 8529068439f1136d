/*
 * Supplies the SmartMeshSignal view's GwSn by resolving the view from its provider and calling
 * SmartMeshSignalModule.extractGwSn.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartMeshSignalModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<SmartMeshSignalContract.View> viewProvider;

  public SmartMeshSignalModule_ProvideGwSnFactory(
      Provider<SmartMeshSignalContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // The view is looked up on each call, so the current getGwSn value is used. If it is null,
    // this throws NullPointerException with the message below instead of injecting null.
    return Preconditions.checkNotNull(
        SmartMeshSignalModule.extractGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshSignalModule_ProvideGwSnFactory create(
      Provider<SmartMeshSignalContract.View> viewProvider) {
    return new SmartMeshSignalModule_ProvideGwSnFactory(viewProvider);
  }
}
