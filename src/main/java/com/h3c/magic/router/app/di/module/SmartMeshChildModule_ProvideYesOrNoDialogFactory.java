/*
 * Supplies the YesOrNoDialog from SmartMeshChildModule.provideYesOrNoDialog through both the
 * static proxy and get, which make the same checked call. Neither one caches, so each call yields
 * whatever the module returns, and a null result throws NullPointerException.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartMeshChildModule_ProvideYesOrNoDialogFactory implements Factory<YesOrNoDialog> {
  private static final SmartMeshChildModule_ProvideYesOrNoDialogFactory INSTANCE = new SmartMeshChildModule_ProvideYesOrNoDialogFactory();

  public static YesOrNoDialog proxyProvideYesOrNoDialog() {
    return Preconditions.checkNotNull(SmartMeshChildModule.provideYesOrNoDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public YesOrNoDialog get() {
    return Preconditions.checkNotNull(SmartMeshChildModule.provideYesOrNoDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
