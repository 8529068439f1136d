/*
 * Dagger factory for SmartMeshModel. get() builds a new model from the repository-manager and
 * device-id providers, then sets its SmartMeshBL through SmartMeshModel_MembersInjector. Each
 * get() asks every provider again.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMeshModel_Factory implements Factory<SmartMeshModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<SmartMeshBL> smartMeshBLProvider;

    public SmartMeshModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<String> deviceIdProvider,
                                  Provider<SmartMeshBL> smartMeshBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.smartMeshBLProvider = smartMeshBLProvider;
    }

    public static SmartMeshModel_Factory create(Provider<IRepositoryManager>repositoryManagerProvider, Provider<String> deviceIdProvider, Provider<SmartMeshBL> smartMeshBLProvider) {
        return new SmartMeshModel_Factory(repositoryManagerProvider, deviceIdProvider, smartMeshBLProvider);
    }

    @Override
    public SmartMeshModel get() {
        // By now the constructor has parsed the device and read the mesh capability, but
        // smartMeshBL is still null until the next line runs.
        SmartMeshModel instance = new SmartMeshModel(repositoryManagerProvider.get(), deviceIdProvider.get());
        SmartMeshModel_MembersInjector.injectSmartMeshBL(instance, smartMeshBLProvider.get());
        return instance;
    }
}
