/*
 * Stateless Dagger factory returning a fresh MultiTypeAdapter from ShareSetModule.createAdapter on
 * every get(), with a null result rejected.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class ShareSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * One static instance serves all callers of create(), as no fields exist.
   */
  private static final ShareSetModule_ProvideAdapterFactory INSTANCE = new ShareSetModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(ShareSetModule.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
