/*
 * Supplies the string returned by the held DeviceLogModule's provideGwSn, asking the module again
 * on every get call instead of caching the value.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceLogModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Fixed at construction; create and the constructor are the only ways to set it.
     */
    private final DeviceLogModule module;

    public DeviceLogModule_ProvideGwSnFactory(DeviceLogModule module) {
        this.module = module;
    }

    public static DeviceLogModule_ProvideGwSnFactory create(DeviceLogModule module) {
        return new DeviceLogModule_ProvideGwSnFactory(module);
    }

    @Override
    public String get() {
        // If provideGwSn returns null, checkNotNull throws a NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(module.provideGwSn(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
