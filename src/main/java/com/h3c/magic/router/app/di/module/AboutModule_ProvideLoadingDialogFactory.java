/*
 * Creates the About screen's WaitDialog by pulling the view from its provider on each request and
 * handing it to AboutModule.provideLoadingDialog, which builds the dialog on that view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link AboutModule#provideLoadingDialog(AboutContract.View)}提供者依赖进行管理，
 * 通过{@link Factory#get()}方法获得对象。
 *
 */
public final class AboutModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
    /**
     * Held instead of a view instance, so the view is looked up only when a dialog is requested.
     */
    private final Provider<AboutContract.View> viewProvider;

    public AboutModule_ProvideLoadingDialogFactory(Provider<AboutContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Nothing is cached: each get yields a separate dialog, and a null one throws a
        // NullPointerException.
        return Preconditions.checkNotNull(
                AboutModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AboutModule_ProvideLoadingDialogFactory create(
            Provider<AboutContract.View> viewProvider) {
        return new AboutModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
