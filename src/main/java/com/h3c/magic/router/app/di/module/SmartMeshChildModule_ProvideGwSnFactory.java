/*
 * Supplies the SmartMeshChild view's GwSn by resolving the view from its provider and calling
 * SmartMeshChildModule.extractGwSn.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartMeshChildModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<SmartMeshChildContract.View> viewProvider;

  public SmartMeshChildModule_ProvideGwSnFactory(
      Provider<SmartMeshChildContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // The view is fetched on every call, so getGwSn is read fresh each time. A null value throws
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        SmartMeshChildModule.extractGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshChildModule_ProvideGwSnFactory create(
      Provider<SmartMeshChildContract.View> viewProvider) {
    return new SmartMeshChildModule_ProvideGwSnFactory(viewProvider);
  }
}
