/*
 * Dagger factory that returns a new SelectDeviceEmptyItemViewBinder from
 * ShareSetModule.createAcceptDeviceEmptyItemViewBinder on each get(), throwing
 * NullPointerException if it is null.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory implements Factory<SelectDeviceEmptyItemViewBinder> {
  /**
   * Held as one static instance because the factory keeps no state; create() always returns it.
   */
  private static final ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory INSTANCE = new ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory();

  @Override
  public SelectDeviceEmptyItemViewBinder get() {
    return Preconditions.checkNotNull(ShareSetModule.createAcceptDeviceEmptyItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvidMAcceptDeviceEmptyItemViewBinderFactory create() {
    return INSTANCE;
  }
}
