/*
 * Provides the ApSn string for the AP settings screen by resolving the view from its provider and
 * reading the value through ApManagerSetInfoModule.provideApSn on every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ApManagerSetInfoModule#provideApSn(ApManagerSetInfoContract.View)}
 * 提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class ApManagerSetInfoModule_ProvideApSnFactory implements Factory<String> {
    /**
     * Resolved on each call, so the returned string follows the view's current value.
     */
    private final Provider<ApManagerSetInfoContract.View> viewProvider;

    public ApManagerSetInfoModule_ProvideApSnFactory(
            Provider<ApManagerSetInfoContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public String get() {
        // A null ApSn from the view throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                ApManagerSetInfoModule.provideApSn(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApManagerSetInfoModule_ProvideApSnFactory create(
            Provider<ApManagerSetInfoContract.View> view) {
        return new ApManagerSetInfoModule_ProvideApSnFactory(view);
    }
}
