/*
 * Builds AdminSetModel instances for Dagger. Each get() asks the three providers for values,
 * constructs the model with the repository manager, then sets the two public fields through
 * AdminSetModel_MembersInjector.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminSetModel_Factory implements Factory<AdminSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserLoginBL> userLoginBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public AdminSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBLProvider, Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userLoginBLProvider = userLoginBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AdminSetModel get() {
    // The constructor runs first and the field setters second. The two fields stay null until both
    // inject calls below have run, so the instance is complete only once get() returns.
    AdminSetModel instance = new AdminSetModel(repositoryManagerProvider.get());
    AdminSetModel_MembersInjector.injectUserLoginBL(instance, userLoginBLProvider.get());
    AdminSetModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Only wraps the providers; none of them is called until get().
  public static AdminSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBLProvider, Provider<AppManager> appManagerProvider) {
    return new AdminSetModel_Factory(repositoryManagerProvider, userLoginBLProvider, appManagerProvider);
  }
}
