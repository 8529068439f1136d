/*
 * Dagger factory for UserInfoCollectModel: each get() asks the provider for a repository manager
 * and constructs a new model with it, with no member injection afterwards. create() is a static
 * equivalent of the constructor.
 */
package com.h3c.magic.router.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoCollectModel_Factory implements Factory<UserInfoCollectModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserInfoCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public UserInfoCollectModel get() {
        // Constructing the model also runs the ARouter lookup in its constructor.
        return new UserInfoCollectModel(repositoryManagerProvider.get());
    }

    public static UserInfoCollectModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserInfoCollectModel_Factory(repositoryManagerProvider);
    }

}
