/*
 * Provides the GwSn string for the AP settings screen by resolving the view from its provider and
 * passing it to ApManagerSetInfoModule.provideGwSn on every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ApManagerSetInfoModule#provideGwSn(ApManagerSetInfoContract.View)}
 * 提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class ApManagerSetInfoModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Read on each call with no caching, so a changed value in the view shows up on the next
     * request.
     */
    private final Provider<ApManagerSetInfoContract.View> viewProvider;

    public ApManagerSetInfoModule_ProvideGwSnFactory(
            Provider<ApManagerSetInfoContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public String get() {
        // Throws a NullPointerException with this message when the view's GwSn is null.
        return Preconditions.checkNotNull(
                ApManagerSetInfoModule.provideGwSn(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApManagerSetInfoModule_ProvideGwSnFactory create(
            Provider<ApManagerSetInfoContract.View> view) {
        return new ApManagerSetInfoModule_ProvideGwSnFactory(view);
    }
}
