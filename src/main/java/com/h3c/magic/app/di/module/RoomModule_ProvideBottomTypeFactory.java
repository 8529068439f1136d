/*
 * Supplies BottomItemViewBinder objects through RoomModule.createBottomItemViewBinder, and every
 * get() constructs a new binder.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideBottomTypeFactory implements Factory<BottomItemViewBinder> {
  private static final RoomModule_ProvideBottomTypeFactory INSTANCE = new RoomModule_ProvideBottomTypeFactory();

  @Override
  public BottomItemViewBinder get() {
    // A null from the module method would throw a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        RoomModule.createBottomItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideBottomTypeFactory create() {
    return INSTANCE;
  }
}
