/*
 * Dagger factory for SmartMeshChildModel. get() builds a new model from the repository-manager and
 * device-id providers, then sets its SmartMeshAgentBL through SmartMeshChildModel_MembersInjector.
 * Each get() asks every provider again.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMeshChildModel_Factory implements Factory<SmartMeshChildModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<SmartMeshAgentBL> smartMeshAgentBLProvider;

    public SmartMeshChildModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<String> deviceIdProvider,
                                  Provider<SmartMeshAgentBL> smartMeshAgentBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.smartMeshAgentBLProvider = smartMeshAgentBLProvider;
    }

    public static SmartMeshChildModel_Factory create(Provider<IRepositoryManager>repositoryManagerProvider, Provider<String> deviceIdProvider, Provider<SmartMeshAgentBL> smartMeshAgentBLProvider) {
        return new SmartMeshChildModel_Factory(repositoryManagerProvider, deviceIdProvider, smartMeshAgentBLProvider);
    }

    @Override
    public SmartMeshChildModel get() {
        // The constructor has already parsed the device id and read the version, but
        // smartMeshAgentBL is still null here; every Observable needs the injection on the next
        // line first.
        SmartMeshChildModel instance = new SmartMeshChildModel(repositoryManagerProvider.get(), deviceIdProvider.get());
        SmartMeshChildModel_MembersInjector.injectSmartMeshAgentBL(instance, smartMeshAgentBLProvider.get());
        return instance;
    }
}
