/*
 * Provides the GwSn string for the AP manager list by fetching the view from its provider and
 * reading the value through ApManagerListModule.provideGwSn each time get runs.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ApManagerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ApManagerListModule#provideGwSn(ApManagerListContract.View)}
 * 提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class ApManagerListModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Consulted on every get, so no value is cached here.
     */
    private final Provider<ApManagerListContract.View> viewProvider;

    public ApManagerListModule_ProvideGwSnFactory(Provider<ApManagerListContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public String get() {
        // Throws a NullPointerException with this message when the view reports a null GwSn.
        return Preconditions.checkNotNull(
                ApManagerListModule.provideGwSn(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApManagerListModule_ProvideGwSnFactory create(
            Provider<ApManagerListContract.View> view) {
        return new ApManagerListModule_ProvideGwSnFactory(view);
    }
}
