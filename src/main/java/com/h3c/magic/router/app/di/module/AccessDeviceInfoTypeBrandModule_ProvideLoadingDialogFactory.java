/*
 * Produces WaitDialog objects for the access-device brand screen: each get asks the provider for
 * the view and passes it to AccessDeviceInfoTypeBrandModule.provideLoadingDialog, which ties the
 * dialog to the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link AccessDeviceInfoTypeBrandModule#provideLoadingDialog(
 *AccessDeviceInfoTypeBrandContract.View)}提供者依赖进行管理，通过{@link Factory#get()}方法
 * 获得对象。
 *
 */
public final class AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory
        implements Factory<WaitDialog> {
    /**
     * Kept as a provider so the view is resolved only when a dialog is built.
     */
    private final Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider;

    public AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory(
            Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Every call makes a new dialog; a null return throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                AccessDeviceInfoTypeBrandModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory create(
            Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider) {
        return new AccessDeviceInfoTypeBrandModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
