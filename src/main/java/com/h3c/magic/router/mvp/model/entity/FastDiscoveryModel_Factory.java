/*
 * Dagger factory for FastDiscoveryModel. create wraps a repository manager provider, and each get
 * call pulls a manager from it and builds a new model, so get caches nothing and every call reruns
 * ARouter injection.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastDiscoveryModel_Factory implements Factory<FastDiscoveryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FastDiscoveryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static FastDiscoveryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FastDiscoveryModel_Factory(repositoryManagerProvider);
    }

    @Override
    public FastDiscoveryModel get() {
        return new FastDiscoveryModel(repositoryManagerProvider.get());
    }
}
