/*
 * Returns a new MultiTypeAdapter from FunSearchModule on every get. One shared, stateless factory
 * instance serves all callers.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class FunSearchModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
    /**
     * Eager singleton, since the factory holds no per-call state.
     */
    private static final FunSearchModule_ProvideAdapterFactory INSTANCE = new FunSearchModule_ProvideAdapterFactory();

    public static FunSearchModule_ProvideAdapterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MultiTypeAdapter get() {
        // A null from the module throws a NullPointerException here.
        return Preconditions.checkNotNull(FunSearchModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
