/*
 * Supplies WaitDialog objects for the access-user screen by resolving the view from its provider
 * on each request and passing it to AccessUserModule.provideLoadingDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AccessUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link AccessUserModule#provideLoadingDialog(AccessUserContract.View)}提供者依赖进行管理，
 * 通过{@link Factory#get()}方法获得对象。
 *
 */
public final class AccessUserModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
    /**
     * Resolved on each call rather than stored as a view, so creating this factory does not touch
     * the view.
     */
    private final Provider<AccessUserContract.View> viewProvider;

    public AccessUserModule_ProvideLoadingDialogFactory(
            Provider<AccessUserContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public WaitDialog get() {
        // Each call yields a separate dialog; a null one throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                AccessUserModule.provideLoadingDialog(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccessUserModule_ProvideLoadingDialogFactory create(
            Provider<AccessUserContract.View> viewProvider) {
        return new AccessUserModule_ProvideLoadingDialogFactory(viewProvider);
    }
}
