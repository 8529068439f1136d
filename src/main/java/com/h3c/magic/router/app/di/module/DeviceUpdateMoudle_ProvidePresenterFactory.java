/*
 * Exposes DeviceUpdateMoudle's static providePresenter through both get and a static method.
 * Neither path checks for null, so the null that module returns reaches the caller as is.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

public final class DeviceUpdateMoudle_ProvidePresenterFactory implements Factory<IPresenter> {
    static {
        // An instance is created on class load but not kept
        new DeviceUpdateMoudle_ProvidePresenterFactory();
    }

    @Nullable
    @Override
    public IPresenter get() {
        // No checkNotNull here, unlike the non-null factories.
        return DeviceUpdateMoudle.providePresenter();
    }

    @Nullable
    public static IPresenter providePresenter() {
        // Same value as get, reachable without an instance.
        return DeviceUpdateMoudle.providePresenter();
    }

}
