/*
 * Builds a vertical LinearLayoutManager for the FunSearch screen. It pulls the contract view from
 * a Provider at each get and uses its activity through FunSearchModule, so every call yields a
 * separate manager.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.FunSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunSearchModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
    /**
     * Kept as a Provider so the view is looked up only when get runs.
     */
    private final Provider<FunSearchContract.View> provider;

    public FunSearchModule_ProvideLinearLayoutManagerFactory(Provider<FunSearchContract.View> provider) {
        this.provider = provider;
    }

    public static FunSearchModule_ProvideLinearLayoutManagerFactory create(Provider<FunSearchContract.View> provider) {
        return new FunSearchModule_ProvideLinearLayoutManagerFactory(provider);
    }

    @Override
    public LinearLayoutManager get() {
        // A null manager from createLinearLayoutManager throws a NullPointerException instead of
        // being returned.
        return Preconditions.checkNotNull(FunSearchModule.createLinearLayoutManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
