/*
 * Builds UserForgetpwd2Model instances for Dagger. Each get() call takes a repository manager from
 * its provider and constructs a new model with it. It then takes a UserForgetpwd2BL and hands it
 * to the members injector. The model's business-logic field is therefore set only after its
 * constructor has run.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserForgetpwd2BL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserForgetpwd2Model_Factory implements Factory<UserForgetpwd2Model> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<UserForgetpwd2BL> userForgetpwd2BLProvider;

    public UserForgetpwd2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<UserForgetpwd2BL> userForgetpwd2BLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.userForgetpwd2BLProvider = userForgetpwd2BLProvider;
    }

    public static UserForgetpwd2Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<UserForgetpwd2BL> userForgetpwd2BLProvider) {
        return new UserForgetpwd2Model_Factory(repositoryManagerProvider, userForgetpwd2BLProvider);
    }

    @Override
    public UserForgetpwd2Model get() {
        // Each call returns a new model, and the factory keeps no reference to it.
        UserForgetpwd2Model result = new UserForgetpwd2Model(repositoryManagerProvider.get());
        UserForgetpwd2Model_MembersInjector.injectUserForgetpwd2BL(result, userForgetpwd2BLProvider.get());
        return result;
    }

}
