/*
 * Returns a new MultiTypeAdapter from DeviceMainPageModule on every get. One stateless factory
 * instance is shared by all callers.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceMainPageModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
    /**
     * The factory holds no state, so one eagerly created instance can serve every call to
     * getInstance.
     */
    private static final DeviceMainPageModule_ProvideAdapterFactory INSTANCE =
            new DeviceMainPageModule_ProvideAdapterFactory();

    public static DeviceMainPageModule_ProvideAdapterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MultiTypeAdapter get() {
        // A null from the module would throw a NullPointerException here.
        return Preconditions.checkNotNull(DeviceMainPageModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
