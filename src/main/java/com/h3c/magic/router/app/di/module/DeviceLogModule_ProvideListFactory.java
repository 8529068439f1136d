/*
 * Hands out Items lists from the static DeviceLogModule.provideList, either through the Factory
 * get method or through the static provideList method. Both paths apply the same non-null check,
 * so a null result throws rather than being returned.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class DeviceLogModule_ProvideListFactory implements Factory<Items> {
    static {
        // An instance is created on class load but not kept
        new DeviceLogModule_ProvideListFactory();
    }

    /**
     * Same result as get, but reachable without a factory instance.
     */
    public static Items provideList() {
        return Preconditions.checkNotNull(DeviceLogModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Items get() {
        // Calls the module on every get, so the result is whatever provideList returns at that
        // moment.
        return Preconditions.checkNotNull(DeviceLogModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
