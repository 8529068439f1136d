/*
 * Stateless Dagger factory: each get() returns a new ShareManageItemViewBinder from
 * ShareSetModule.createShareManageItemViewBinder, null-checked.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.ShareManageItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSetModule_ProvideShareManageItemViewBinderFactory implements Factory<ShareManageItemViewBinder> {
  /**
   * Only one instance exists and create() returns it, which works because get() reads no fields
   * and builds a new binder each time.
   */
  private static final ShareSetModule_ProvideShareManageItemViewBinderFactory INSTANCE = new ShareSetModule_ProvideShareManageItemViewBinderFactory();

  @Override
  public ShareManageItemViewBinder get() {
    return Preconditions.checkNotNull(ShareSetModule.createShareManageItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvideShareManageItemViewBinderFactory create() {
    return INSTANCE;
  }
}
