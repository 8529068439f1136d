/*
 * Forwards to DeviceMaintainModule.providePresenter without a null check, so its null result
 * passes straight through.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;


public final class DeviceMaintainModule_ProviderPresenterFactory {

    @Nullable
    public static IPresenter providePresenter(DeviceMaintainModule instance) {
        return instance.providePresenter();
    }
}
