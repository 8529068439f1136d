/*
 * Stateless Dagger factory returning a fresh MultiTypeAdapter from
 * ShareSetModule.createDeviceAdapter on each get(). It is distinct from the adapter that
 * ShareSetModule_ProvideAdapterFactory hands out.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class ShareSetModule_ProvideAdapterDeviceFactory implements Factory<MultiTypeAdapter> {
  /**
   * Shared singleton returned by create(), possible because there are no fields.
   */
  private static final ShareSetModule_ProvideAdapterDeviceFactory INSTANCE = new ShareSetModule_ProvideAdapterDeviceFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(ShareSetModule.createDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvideAdapterDeviceFactory create() {
    return INSTANCE;
  }
}
