/*
 * Adapts ToolsOrderModule.provideGwSn to a Factory<String>: get() resolves the View, reads
 * getGwSn() and returns the value after a null check.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ToolsOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsOrderModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Read only inside get(), so the value follows the View's state at request time.
   */
  private final Provider<ToolsOrderContract.View> viewProvider;

  public ToolsOrderModule_ProvideGwSnFactory(
      Provider<ToolsOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ToolsOrderModule_ProvideGwSnFactory create(
      Provider<ToolsOrderContract.View> viewProvider) {
    return new ToolsOrderModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = ToolsOrderModule.provideGwSn(viewProvider.get());
    // A null getGwSn() value raises NullPointerException here with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
