/*
 * Builds a WaitDialog for the fast discovery screen by pulling the contract view from a Provider
 * at each get and passing its activity through FastDiscoveryModule. Repeated calls give separate
 * dialogs.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastDiscoveryModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
    /**
     * Resolved on every get, not at construction, so the view is looked up lazily.
     */
    private final Provider<FastDiscoveryContract.View> provider;

    public FastDiscoveryModule_ProvideLoadingDialogFactory(Provider<FastDiscoveryContract.View> provider) {
        this.provider = provider;
    }

    public static FastDiscoveryModule_ProvideLoadingDialogFactory create(Provider<FastDiscoveryContract.View> provider) {
        return new FastDiscoveryModule_ProvideLoadingDialogFactory(provider);
    }

    @Override
    public WaitDialog get() {
        // A null dialog from the module would throw a NullPointerException rather than being
        // returned.
        return Preconditions.checkNotNull(FastDiscoveryModule.provideLoadingDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
