/*
 * Creates WaitDialog objects for the AP manager list: each request resolves the view from the
 * provider and passes it to ApManagerListModule.provideLoadingDialog, which builds the dialog on
 * the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ApManagerListModule#provideLoadingDialog(
 *ApManagerListContract.View)}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象。
 *
 */
public final class ApManagerListModule_ProvideLoadingDialogFactory
        implements Factory<WaitDialog> {
    /**
     * Held as a provider so no view is needed until a dialog is requested.
     */
    private final Provider<ApManagerListContract.View> viewProvider;

    public ApManagerListModule_ProvideLoadingDialogFactory(
            Provider<ApManagerListContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Makes a new dialog on each call; a null result ends in a NullPointerException rather
        // than an injected null.
        return Preconditions.checkNotNull(
                ApManagerListModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApManagerListModule_ProvideLoadingDialogFactory create(
            Provider<ApManagerListContract.View> viewProvider) {
        return new ApManagerListModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
