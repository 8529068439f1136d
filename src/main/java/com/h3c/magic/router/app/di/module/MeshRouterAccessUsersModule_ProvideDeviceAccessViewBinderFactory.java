/*
 * Supplies a DeviceAccessViewBinder through one shared factory object; every get calls
 * MeshRouterAccessUsersModule.provideDeviceAccessViewBinder, which constructs a fresh binder each
 * time.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory implements Factory<DeviceAccessViewBinder> {
  private static final MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory INSTANCE = new MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory();

  public static MeshRouterAccessUsersModule_ProvideDeviceAccessViewBinderFactory create() {
    return INSTANCE;
  }

  @Override
  public DeviceAccessViewBinder get() {
    // The null check cannot fail here because provideDeviceAccessViewBinder returns a newly built
    // object.
    return Preconditions.checkNotNull(MeshRouterAccessUsersModule.provideDeviceAccessViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
