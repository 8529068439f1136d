/*
 * Dagger factory whose static INSTANCE is returned by create(); get() builds a new DeviceLoginBL
 * each time it is called.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceLoginBL_Factory implements Factory<DeviceLoginBL> {
    private static final DeviceLoginBL_Factory INSTANCE = new DeviceLoginBL_Factory();

    public static DeviceLoginBL_Factory create() {
        return INSTANCE;
    }

    @Override
    public DeviceLoginBL get() {
        return new DeviceLoginBL();
    }
}
