/*
 * Builds a WaitDialog for the FunSearch screen. The contract view is pulled from a Provider at
 * each get and its activity passed through FunSearchModule, so every call creates a separate
 * dialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.FunSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunSearchModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
    /**
     * Resolved on every get, not at construction.
     */
    private final Provider<FunSearchContract.View> provider;

    public FunSearchModule_ProvideLoadingDialogFactory(Provider<FunSearchContract.View> provider) {
        this.provider = provider;
    }

    public static FunSearchModule_ProvideLoadingDialogFactory create(Provider<FunSearchContract.View> provider) {
        return new FunSearchModule_ProvideLoadingDialogFactory(provider);
    }

    @Override
    public WaitDialog get() {
        // A null dialog from provideLoadingDialog throws a NullPointerException with this message.
        return Preconditions.checkNotNull(FunSearchModule.provideLoadingDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
