/*
 * Supplies the ChinaGboost contract's Model by taking a ChinaGboostModel from its provider and
 * passing it through the module's bindModel, which returns it unchanged.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.model.ChinaGboostModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 对{@link ChinaGboostModule#bindModel(ChinaGboostModel)}提供者依赖进行管理，通过
 * {@link Factory#get()}方法获得对象。
 *
 */
public final class ChinaGboostModule_ProvideChinaGboostModelFactory implements Factory<ChinaGboostContract.Model> {
    /**
     * Module whose bindModel does the retyping; get calls it directly, so it has to be non-null.
     */
    private final ChinaGboostModule module;

    /**
     * Resolved on each get, so whether the model is reused depends on this provider.
     */
    private final Provider<ChinaGboostModel> modelProvider;

    public ChinaGboostModule_ProvideChinaGboostModelFactory(ChinaGboostModule module, Provider<ChinaGboostModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChinaGboostContract.Model get() {
        // A null model from the provider passes through bindModel unchanged and is caught here as
        // a NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChinaGboostModule_ProvideChinaGboostModelFactory create(ChinaGboostModule module, Provider<ChinaGboostModel> modelProvider) {
        return new ChinaGboostModule_ProvideChinaGboostModelFactory(module, modelProvider);
    }

}
