/*
 * Builds WaitDialog objects for the AP settings screen: each get resolves the view through the
 * provider and hands it to ApManagerSetInfoModule.provideLoadingDialog, which creates the dialog
 * on the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ApManagerSetInfoModule#provideLoadingDialog(
 *ApManagerSetInfoContract.View)}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象。
 *
 */
public final class ApManagerSetInfoModule_ProvideLoadingDialogFactory
        implements Factory<WaitDialog> {
    /**
     * Kept as a provider so the view is looked up only when a dialog is built.
     */
    private final Provider<ApManagerSetInfoContract.View> viewProvider;

    public ApManagerSetInfoModule_ProvideLoadingDialogFactory(
            Provider<ApManagerSetInfoContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Each call returns a distinct dialog; a null result throws a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(
                ApManagerSetInfoModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApManagerSetInfoModule_ProvideLoadingDialogFactory create(
            Provider<ApManagerSetInfoContract.View> viewProvider) {
        return new ApManagerSetInfoModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
