package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public class DeviceUpdateMoudle {
    // No presenter is provided for this screen
    @Nullable
    static IPresenter providePresenter() {
        // Static, so it is called without a module instance. It always returns null.
        return null;
    }
}
