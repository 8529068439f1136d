/*
 * Provides the GwSn string by asking the module, which reads it from its stored view on each call.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 对{@link ChinaGboostModule#getGwSn()}提供者依赖进行管理，通过{@link Factory#get()}方法获得对象。
 *
 */
public final class ChinaGboostModule_ProvideGwSnFactory implements Factory<String> {
    private final ChinaGboostModule module;

    public ChinaGboostModule_ProvideGwSnFactory(ChinaGboostModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A null GwSn from the view makes this throw a NullPointerException instead of injecting
        // null.
        return Preconditions.checkNotNull(
                module.getGwSn(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChinaGboostModule_ProvideGwSnFactory create(ChinaGboostModule module) {
        return new ChinaGboostModule_ProvideGwSnFactory(module);
    }
}
