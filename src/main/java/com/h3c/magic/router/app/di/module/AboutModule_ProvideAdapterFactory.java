/*
 * Hands out MultiTypeAdapter objects by delegating to AboutModule.provideAdapter; it keeps no
 * state, so one shared instance can serve every caller.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 对{@link AboutModule#provideAdapter()}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class AboutModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
    /**
     * Single stateless instance returned by getInstance.
     */
    private static final AboutModule_ProvideAdapterFactory INSTANCE = new AboutModule_ProvideAdapterFactory();

    public AboutModule_ProvideAdapterFactory() {}

    @Override
    public MultiTypeAdapter get() {
        // Each call builds a new adapter; a null result throws a NullPointerException with this
        // message instead of being passed on.
        return Preconditions.checkNotNull(
                AboutModule.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AboutModule_ProvideAdapterFactory getInstance() {
        return INSTANCE;
    }
}
