/*
 * Builds a GridLayoutManager for the device main page from its contract view. The view is pulled
 * from a Provider only when get runs, so each call uses whatever view that provider returns at
 * that moment.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMainPageModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
    /**
     * Held as a Provider, not as a view, so the view is resolved lazily on every get.
     */
    private final Provider<DeviceMainPageContract.View> provider;

    public DeviceMainPageModule_ProvideGridLayoutManagerFactory(Provider<DeviceMainPageContract.View> provider) {
        this.provider = provider;
    }

    public static DeviceMainPageModule_ProvideGridLayoutManagerFactory create(Provider<DeviceMainPageContract.View> provider) {
        return new DeviceMainPageModule_ProvideGridLayoutManagerFactory(provider);
    }

    @Override
    public GridLayoutManager get() {
        // Gets the view, passes it to createGridLayoutManager for a two-span grid, and throws a
        // NullPointerException if the result is null.
        return Preconditions.checkNotNull(DeviceMainPageModule.createGridLayoutManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
