/*
 * Dagger factory that builds AdvancedSetModel from a repository manager provider and a device id
 * provider. Each get() call reads both providers afresh and constructs a new model, which repeats
 * that model's service lookup and device parsing.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedSetModel_Factory implements Factory<AdvancedSetModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;

    public AdvancedSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> deviceIdProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public AdvancedSetModel get() {
        // Provider order must match the constructor's parameter order: the repository manager
        // first, then the device id string.
        return new AdvancedSetModel(this.repositoryManagerProvider.get(), this.deviceIdProvider.get());
    }

    /**
     * Only stores the providers; no model is built until get() is called.
     */
    public static AdvancedSetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> deviceIdProvider) {
        return new AdvancedSetModel_Factory(repositoryManagerProvider, deviceIdProvider);
    }
}
