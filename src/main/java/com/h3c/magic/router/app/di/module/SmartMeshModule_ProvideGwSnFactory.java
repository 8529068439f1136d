/*
 * Supplies the SmartMesh view's GwSn via SmartMeshModule.extractGwSn, resolving the view from its
 * provider only when get() runs.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SmartMeshContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartMeshModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<SmartMeshContract.View> viewProvider;

  public SmartMeshModule_ProvideGwSnFactory(Provider<SmartMeshContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // A view whose getGwSn returns null makes this throw NullPointerException. The GwSn must
    // therefore be available before anything that depends on this string is injected.
    return Preconditions.checkNotNull(
        SmartMeshModule.extractGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideGwSnFactory create(
      Provider<SmartMeshContract.View> viewProvider) {
    return new SmartMeshModule_ProvideGwSnFactory(viewProvider);
  }
}
