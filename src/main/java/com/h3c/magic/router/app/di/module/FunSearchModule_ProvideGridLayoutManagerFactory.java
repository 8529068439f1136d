/*
 * Builds the FunSearch screen's GridLayoutManager from its contract view. The view is pulled from
 * a Provider only when get runs, so every call uses whatever view that provider returns then.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.router.mvp.contract.FunSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunSearchModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
    /**
     * Held as a Provider so the view is resolved lazily at each get.
     */
    private final Provider<FunSearchContract.View> provider;

    public FunSearchModule_ProvideGridLayoutManagerFactory(Provider<FunSearchContract.View> provider) {
        this.provider = provider;
    }

    public static FunSearchModule_ProvideGridLayoutManagerFactory create(Provider<FunSearchContract.View> provider) {
        return new FunSearchModule_ProvideGridLayoutManagerFactory(provider);
    }

    @Override
    public GridLayoutManager get() {
        // Passes the view to createGridLayoutManager for a four-span grid, and throws a
        // NullPointerException if the result is null.
        return Preconditions.checkNotNull(FunSearchModule.createGridLayoutManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
