/*
 * Supplies an EditorDialog through SmartMeshChildModule.provideEditorDialog. That method takes no
 * view, so create() returns a single stateless INSTANCE.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.EditorDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartMeshChildModule_ProvideEditorDialogFactory implements Factory<EditorDialog> {
  private static final SmartMeshChildModule_ProvideEditorDialogFactory INSTANCE = new SmartMeshChildModule_ProvideEditorDialogFactory();

  @Override
  public EditorDialog get() {
    // Each get() calls EditorDialog.create(), and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        SmartMeshChildModule.provideEditorDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshChildModule_ProvideEditorDialogFactory create() {
    return INSTANCE;
  }
}
