/*
 * Supplies a MultiTypeAdapter to Dagger. WifiEncryptionSetModule.provideAdapter builds a new
 * adapter on every call, so each get returns a distinct adapter, and a null result would throw.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class WifiEncryptionSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final WifiEncryptionSetModule_ProvideAdapterFactory INSTANCE = new WifiEncryptionSetModule_ProvideAdapterFactory();

  public static WifiEncryptionSetModule_ProvideAdapterFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
