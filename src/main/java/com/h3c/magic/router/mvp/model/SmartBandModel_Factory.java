/*
 * Dagger factory for SmartBandModel. get() builds a new model from the repository-manager and
 * device-id providers, then hands it the SmartBandBL from the third provider through
 * SmartBandModel_MembersInjector. Each get() asks every provider again.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartBandBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartBandModel_Factory implements Factory<SmartBandModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<SmartBandBL> smartBandBLProvider;

    public SmartBandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<String> deviceIdProvider,
                                  Provider<SmartBandBL> smartBandBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.smartBandBLProvider = smartBandBLProvider;
    }

    public static SmartBandModel_Factory create(Provider<IRepositoryManager>repositoryManagerProvider, Provider<String> deviceIdProvider, Provider<SmartBandBL> smartBandBLProvider) {
        return new SmartBandModel_Factory(repositoryManagerProvider, deviceIdProvider, smartBandBLProvider);
    }

    @Override
    public SmartBandModel get() {
        // The constructor has already run ARouter injection and read the gateway version, but
        // smartBandBL is still null here, so the model is unusable until the next line.
        SmartBandModel instance = new SmartBandModel(repositoryManagerProvider.get(), deviceIdProvider.get());
        SmartBandModel_MembersInjector.injectSmartBandBL(instance, smartBandBLProvider.get());
        return instance;
    }
}
