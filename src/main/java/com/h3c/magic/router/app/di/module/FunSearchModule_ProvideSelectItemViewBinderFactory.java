/*
 * Returns a new SelectItemViewBinder from FunSearchModule on every get. A single shared factory
 * instance serves all callers, since it holds no fields.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunSearchModule_ProvideSelectItemViewBinderFactory implements Factory<SelectItemViewBinder> {
    /**
     * Created at class load; getInstance just returns it.
     */
    private static final FunSearchModule_ProvideSelectItemViewBinderFactory INSTANCE = new FunSearchModule_ProvideSelectItemViewBinderFactory();

    public static FunSearchModule_ProvideSelectItemViewBinderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SelectItemViewBinder get() {
        // No caching: every call builds a separate binder, and a null from the module throws.
        return Preconditions.checkNotNull(FunSearchModule.provideSelectItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
