/*
 * Stateless Dagger factory: each get() returns a new ShareAcceptItemViewBinder from
 * ShareSetModule.createShareAcceptItemViewBinder, null-checked.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.ShareAcceptItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSetModule_ProvideShareAcceptItemViewBinderFactory implements Factory<ShareAcceptItemViewBinder> {
  /**
   * Only one instance exists and create() returns it, which works because get() reads no fields
   * and builds a new binder each time.
   */
  private static final ShareSetModule_ProvideShareAcceptItemViewBinderFactory INSTANCE = new ShareSetModule_ProvideShareAcceptItemViewBinderFactory();

  @Override
  public ShareAcceptItemViewBinder get() {
    return Preconditions.checkNotNull(ShareSetModule.createShareAcceptItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareSetModule_ProvideShareAcceptItemViewBinderFactory create() {
    return INSTANCE;
  }
}
