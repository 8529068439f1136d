/*
 * Supplies SelectItemViewBinder objects from AboutModule.provideSelectItemViewBinder; the factory
 * has no fields, so the single instance in INSTANCE can be shared by all callers.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.aboutmagic.binder.SelectItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 对{@link AboutModule#provideSelectItemViewBinder()}提供者依赖进行管理，通过{@link Factory#get()}方法
 * 获得对象
 *
 */
public final class AboutModule_ProvideSelectItemViewBinderFactory
        implements Factory<SelectItemViewBinder> {
    private static final AboutModule_ProvideSelectItemViewBinderFactory INSTANCE =
            new AboutModule_ProvideSelectItemViewBinderFactory();

    public AboutModule_ProvideSelectItemViewBinderFactory() {}

    @Override
    public SelectItemViewBinder get() {
        // Builds a new binder on every call rather than reusing one, and rejects a null result
        // with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                AboutModule.provideSelectItemViewBinder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AboutModule_ProvideSelectItemViewBinderFactory getInstance() {
        return INSTANCE;
    }
}
