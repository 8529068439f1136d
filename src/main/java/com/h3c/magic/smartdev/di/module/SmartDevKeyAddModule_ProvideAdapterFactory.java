/*
 * Supplies a MultiTypeAdapter per get() by calling the static provideAdapter, so no module
 * instance is needed; create() hands back the one shared factory held in INSTANCE.
 */
package com.h3c.magic.smartdev.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class SmartDevKeyAddModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final SmartDevKeyAddModule_ProvideAdapterFactory INSTANCE =
      new SmartDevKeyAddModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    // Each call yields a new adapter; a null result would throw NullPointerException.
    return Preconditions.checkNotNull(
        SmartDevKeyAddModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartDevKeyAddModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
