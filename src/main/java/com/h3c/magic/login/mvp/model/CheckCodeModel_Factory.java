/*
 * Dagger factory that builds a CheckCodeModel from four providers. get constructs the model with
 * the repository manager, which also runs ARouter injection inside the constructor. It then sets
 * userLoginBL, getAuthcodeBL and appManager through CheckCodeModel_MembersInjector. Each get call
 * asks every provider again and returns a new instance. create only wraps the providers in a new
 * factory.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCodeModel_Factory implements Factory<CheckCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserLoginBL> userLoginBLProvider;

  private final Provider<GetAuthcodeBl> getAuthcodeBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public CheckCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBLProvider,
      Provider<GetAuthcodeBl> getAuthcodeBLProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userLoginBLProvider = userLoginBLProvider;
    this.getAuthcodeBLProvider = getAuthcodeBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CheckCodeModel get() {
    // The three field injections follow the constructor, so the constructor must not use those
    // fields.
    CheckCodeModel instance = new CheckCodeModel(repositoryManagerProvider.get());
    CheckCodeModel_MembersInjector.injectUserLoginBL(instance, userLoginBLProvider.get());
    CheckCodeModel_MembersInjector.injectGetAuthcodeBl(instance, getAuthcodeBLProvider.get());
    CheckCodeModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CheckCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBLProvider,
      Provider<GetAuthcodeBl> getAuthcodeBLProvider,
      Provider<AppManager> appManagerProvider) {
    return new CheckCodeModel_Factory(repositoryManagerProvider, userLoginBLProvider, getAuthcodeBLProvider, appManagerProvider);
  }
}
