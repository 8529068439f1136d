/*
 * Gives a new, empty Items list from DeviceMainPageModule on every get, through a single shared,
 * stateless factory instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class DeviceMainPageModule_ProvideListFactory implements Factory<Items> {
    /**
     * Eager singleton; the factory has no fields to vary between callers.
     */
    private static final DeviceMainPageModule_ProvideListFactory INSTANCE = new DeviceMainPageModule_ProvideListFactory();

    public static DeviceMainPageModule_ProvideListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Items get() {
        // A null list from the module throws instead of being returned.
        return Preconditions.checkNotNull(DeviceMainPageModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
