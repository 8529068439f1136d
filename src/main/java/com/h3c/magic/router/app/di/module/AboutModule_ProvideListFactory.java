/*
 * Supplies empty Items lists from AboutModule.provideList through one shared stateless instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

/**
 * 对{@link AboutModule#provideList()}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象
 *
 */
public final class AboutModule_ProvideListFactory implements Factory<Items> {
    private static final AboutModule_ProvideListFactory INSTANCE = new AboutModule_ProvideListFactory();

    public AboutModule_ProvideListFactory() {}

    @Override
    public Items get() {
        // Every call returns a new empty list, so two injection sites never share list contents; a
        // null result raises a NullPointerException.
        return Preconditions.checkNotNull(
                AboutModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AboutModule_ProvideListFactory getInstance() {
        return INSTANCE;
    }
}
