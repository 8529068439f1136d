/*
 * Dagger factory for BindUserModel. get() constructs the model with the repository manager, whose
 * constructor already triggers ARouter injection. It then sets userLoginBl, getAuthcodeBl and
 * appManager through BindUserModel_MembersInjector before returning the model. Every call asks
 * each provider for a value and builds a new instance, so nothing is cached here.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindUserModel_Factory implements Factory<BindUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserLoginBL> userLoginBlProvider;

  private final Provider<GetAuthcodeBl> getAuthcodeBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public BindUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBlProvider,
      Provider<GetAuthcodeBl> getAuthcodeBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userLoginBlProvider = userLoginBlProvider;
    this.getAuthcodeBlProvider = getAuthcodeBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BindUserModel get() {
    // The three Dagger-provided fields stay null until the injector calls below run, and the
    // model's login, logout and requestAuthcode depend on them.
    BindUserModel instance = new BindUserModel(repositoryManagerProvider.get());
    BindUserModel_MembersInjector.injectUserLoginBl(instance, userLoginBlProvider.get());
    BindUserModel_MembersInjector.injectGetAuthcodeBl(instance, getAuthcodeBlProvider.get());
    BindUserModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry used to obtain the factory from its four providers; the argument order matches
   * the constructor.
   */
  public static BindUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserLoginBL> userLoginBlProvider,
      Provider<GetAuthcodeBl> getAuthcodeBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindUserModel_Factory(
        repositoryManagerProvider, userLoginBlProvider, getAuthcodeBlProvider, appManagerProvider);
  }
}
