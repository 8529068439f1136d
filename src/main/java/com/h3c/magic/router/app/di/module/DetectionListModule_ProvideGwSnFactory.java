/*
 * Provides the GwSn string for the detection list by fetching the view from its provider and
 * reading the value through DetectionListModule.provideGwSn whenever get runs.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DetectionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link DetectionListModule#provideGwSn(DetectionListContract.View)}
 * 提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class DetectionListModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Consulted on every get, so nothing is cached here.
     */
    private final Provider<DetectionListContract.View> viewProvider;

    public DetectionListModule_ProvideGwSnFactory(Provider<DetectionListContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public String get() {
        // Throws a NullPointerException with this message when the view's GwSn is null.
        return Preconditions.checkNotNull(
                DetectionListModule.provideGwSn(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetectionListModule_ProvideGwSnFactory create(
            Provider<DetectionListContract.View> view) {
        return new DetectionListModule_ProvideGwSnFactory(view);
    }
}
