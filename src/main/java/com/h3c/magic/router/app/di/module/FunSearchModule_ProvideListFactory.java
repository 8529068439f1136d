/*
 * Gives a new, empty Items list from FunSearchModule on every get, through one shared, stateless
 * factory instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class FunSearchModule_ProvideListFactory implements Factory<Items> {
    /**
     * Eager singleton; there are no fields to differ between callers.
     */
    private static final FunSearchModule_ProvideListFactory INSTANCE = new FunSearchModule_ProvideListFactory();

    public static FunSearchModule_ProvideListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Items get() {
        // A null list from the module throws instead of being returned.
        return Preconditions.checkNotNull(FunSearchModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
