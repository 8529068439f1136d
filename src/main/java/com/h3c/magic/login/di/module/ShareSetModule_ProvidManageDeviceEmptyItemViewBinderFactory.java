/*
 * Dagger factory that returns a new SelectDeviceEmptyItemViewBinder from
 * ShareSetModule.createManageDeviceEmptyItemViewBinder on each get(). The result is a separate
 * object from the accept factory's binder even though the type matches.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory implements Factory<SelectDeviceEmptyItemViewBinder> {
  /**
   * Single static instance, returned by create().
   */
  private static final ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory INSTANCE = new ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory();

  @Override
  public SelectDeviceEmptyItemViewBinder get() {
    return Preconditions.checkNotNull(ShareSetModule.createManageDeviceEmptyItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvidManageDeviceEmptyItemViewBinderFactory create() {
    return INSTANCE;
  }
}
