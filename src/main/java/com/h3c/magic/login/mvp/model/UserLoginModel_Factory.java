/*
 * Creates UserLoginModel instances for Dagger. Each get() builds a new model from the repository
 * manager, and the model's constructor also runs the ARouter lookups. It then has the members
 * injector assign the login business object, the auth-code business object and the AppManager, in
 * that order. The four providers are fixed when the factory is constructed, and each is queried
 * once per get() call.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginModel_Factory implements Factory<UserLoginModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<UserLoginBL> userLoginBLProvider;
    private final Provider<GetAuthcodeBl> getAuthcodeBlProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<UserLoginBL> userLoginBLProvider, Provider<GetAuthcodeBl> getAuthcodeBlProvider, Provider<AppManager> appManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.userLoginBLProvider = userLoginBLProvider;
        this.getAuthcodeBlProvider = getAuthcodeBlProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Only wraps the four providers; no model is built until get() is called.
     */
    public static UserLoginModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<UserLoginBL> userLoginBLProvider, Provider<GetAuthcodeBl> getAuthcodeBlProvider, Provider<AppManager> appManagerProvider) {
        return new UserLoginModel_Factory(repositoryManagerProvider, userLoginBLProvider, getAuthcodeBlProvider, appManagerProvider);
    }

    @Override
    public UserLoginModel get() {
        // The model's Observables read the three fields set below, so it is ready for use only
        // after all three injections.
        UserLoginModel result = new UserLoginModel(repositoryManagerProvider.get());
        UserLoginModel_MembersInjector.injectUserLoginBL(result, userLoginBLProvider.get());
        UserLoginModel_MembersInjector.injectGetAuthcodeBl(result, getAuthcodeBlProvider.get());
        UserLoginModel_MembersInjector.injectAppManager(result, appManagerProvider.get());
        return result;
    }

}
