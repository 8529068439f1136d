/*
 * Builds a HistoryAdapter for the FunSearch screen. It takes the contract view from a Provider at
 * each get and hands its activity to the adapter through FunSearchModule, so repeated calls create
 * separate adapters.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.ui.search.adapter.HistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunSearchModule_ProvideHistoryAdapterFactory implements Factory<HistoryAdapter> {
    /**
     * A Provider, so the view is resolved lazily rather than at construction.
     */
    private final Provider<FunSearchContract.View> provider;

    public FunSearchModule_ProvideHistoryAdapterFactory(Provider<FunSearchContract.View> provider) {
        this.provider = provider;
    }

    public static FunSearchModule_ProvideHistoryAdapterFactory create(Provider<FunSearchContract.View> provider) {
        return new FunSearchModule_ProvideHistoryAdapterFactory(provider);
    }

    @Override
    public HistoryAdapter get() {
        // Gets the view, builds the adapter, and throws a NullPointerException if the module
        // returns null.
        return Preconditions.checkNotNull(FunSearchModule.provideHistoryAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
