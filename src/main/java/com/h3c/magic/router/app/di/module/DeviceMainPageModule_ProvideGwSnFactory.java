/*
 * Reads the GwSn string from the device main page's contract view through DeviceMainPageModule.
 * The view comes from a Provider each time get is called, so the string is never stored here.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMainPageModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * The view is fetched on every get rather than captured once.
     */
    private final Provider<DeviceMainPageContract.View> provider;

    public DeviceMainPageModule_ProvideGwSnFactory(Provider<DeviceMainPageContract.View> provider) {
        this.provider = provider;
    }

    public static DeviceMainPageModule_ProvideGwSnFactory create(Provider<DeviceMainPageContract.View> provider) {
        return new DeviceMainPageModule_ProvideGwSnFactory(provider);
    }

    @Override
    public String get() {
        // A view whose getGwSn returns null makes this throw a NullPointerException instead of
        // yielding null.
        return Preconditions.checkNotNull(DeviceMainPageModule.provideGwSn(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
