/*
 * Creates WaitDialog objects for the detection list: each request resolves the view from its
 * provider and passes it to DetectionListModule.provideLoadingDialog, which builds the dialog on
 * the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.DetectionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link DetectionListModule#provideLoadingDialog(
 * DetectionListContract.View)}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象。
 *
 */
public final class DetectionListModule_ProvideLoadingDialogFactory
        implements Factory<WaitDialog> {
    /**
     * Held as a provider so the view is not needed until a dialog is requested.
     */
    private final Provider<DetectionListContract.View> viewProvider;

    public DetectionListModule_ProvideLoadingDialogFactory(
            Provider<DetectionListContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Each call returns a new dialog; a null result throws a NullPointerException rather than
        // being injected.
        return Preconditions.checkNotNull(
                DetectionListModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetectionListModule_ProvideLoadingDialogFactory create(
            Provider<DetectionListContract.View> viewProvider) {
        return new DetectionListModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
