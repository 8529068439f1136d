/*
 * Hands out the ChinaGboost view held by the module, so every get returns that same stored view
 * rather than a new object.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ChinaGboostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 对{@link ChinaGboostModule#getView()}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象。
 *
 */
public final class ChinaGboostModule_ProvideChinaGboostViewFactory implements Factory<ChinaGboostContract.View> {
    private final ChinaGboostModule module;

    public ChinaGboostModule_ProvideChinaGboostViewFactory(ChinaGboostModule module) {
        this.module = module;
    }

    @Override
    public ChinaGboostContract.View get() {
        // If the module was built with a null view, this throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChinaGboostModule_ProvideChinaGboostViewFactory create(ChinaGboostModule module) {
        return new ChinaGboostModule_ProvideChinaGboostViewFactory(module);
    }
}
