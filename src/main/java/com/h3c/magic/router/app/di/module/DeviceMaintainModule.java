package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public class DeviceMaintainModule {
    // No presenter is provided for this screen
    @Nullable
    IPresenter providePresenter() {
        // Every place this is injected must accept a null presenter.
        return null;
    }
}
