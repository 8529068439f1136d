/*
 * Provides the GwSn string by fetching the view from its provider and reading the value through
 * AccessDeviceInfoTypeBrandModule.provideGwSn on every request.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link AccessDeviceInfoTypeBrandModule#provideGwSn(AccessDeviceInfoTypeBrandContract.View)}
 * 提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory implements Factory<String> {
    /**
     * Looked up on each get call, so the string reflects whatever the view returns at that moment.
     */
    private final Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider;

    public AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory(
            Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider) {

        this.viewProvider = viewProvider;
    }

    @Override
    public String get() {
        // If the view returns a null GwSn, this throws a NullPointerException, so injection fails
        // instead of handing out null.
        return Preconditions.checkNotNull(
                AccessDeviceInfoTypeBrandModule.provideGwSn(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor with the given provider.
     */
    public static AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory create(
            Provider<AccessDeviceInfoTypeBrandContract.View> view) {
        return new AccessDeviceInfoTypeBrandModule_ProvideGwSnFactory(view);
    }
}
