/*
 * Dagger factory that builds an AuthcodeModel: it constructs the model with the repository
 * manager, then sets its GetAuthcodeBl field through the members injector before returning it.
 * Each get() call pulls fresh values from both providers and returns a new instance.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthcodeModel_Factory implements Factory<AuthcodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<GetAuthcodeBl> getAuthcodeBlProvider;

  public AuthcodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<GetAuthcodeBl> getAuthcodeBlProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.getAuthcodeBlProvider = getAuthcodeBlProvider;
  }

  @Override
  public AuthcodeModel get() {
    AuthcodeModel instance = new AuthcodeModel(repositoryManagerProvider.get());
    // Must follow the constructor; the model's methods dereference this field on subscription.
    AuthcodeModel_MembersInjector.injectGetAuthcodeBl(instance, getAuthcodeBlProvider.get());
    return instance;
  }

  public static AuthcodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<GetAuthcodeBl> getAuthcodeBlProvider) {
    return new AuthcodeModel_Factory(repositoryManagerProvider, getAuthcodeBlProvider);
  }
}
