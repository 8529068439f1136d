/*
 * Returns a new DeviceToolItemViewBinder from DeviceMainPageModule on every get. A single shared
 * factory instance serves all callers, since the factory holds no fields.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory implements Factory<DeviceToolItemViewBinder> {
    /**
     * Created when the class loads; getInstance only returns this reference.
     */
    private static final DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory INSTANCE =
            new DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory();

    public static DeviceMainPageModule_ProvideDeviceToolItemViewBinderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DeviceToolItemViewBinder get() {
        // No caching: every call builds a separate binder, and a null from the module throws a
        // NullPointerException.
        return Preconditions.checkNotNull(DeviceMainPageModule.provideDeviceToolItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
