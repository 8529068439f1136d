/*
 * Dagger factory for DeviceDiscoverBL: create() always returns the same static factory, while
 * get() constructs a new DeviceDiscoverBL on every call.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceDiscoverBL_Factory implements Factory<DeviceDiscoverBL> {
    private static final DeviceDiscoverBL_Factory INSTANCE = new DeviceDiscoverBL_Factory();

    public static DeviceDiscoverBL_Factory create() {
        return INSTANCE;
    }

    @Override
    public DeviceDiscoverBL get() {
        return new DeviceDiscoverBL();
    }
}
