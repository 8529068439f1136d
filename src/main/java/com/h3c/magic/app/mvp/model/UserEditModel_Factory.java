/*
 * Dagger factory that builds a new UserEditModel on every get(). The model is first constructed
 * with the repository manager, which runs its ARouter injection, and only then receives its
 * AppManager through UserEditModel_MembersInjector. The constructor therefore cannot rely on
 * appManager.
 */
package com.h3c.magic.app.mvp.model;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditModel_Factory implements Factory<UserEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserEditModel get() {
    UserEditModel userEditModel = new UserEditModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because appManager is a plain public field.
    UserEditModel_MembersInjector.injectAppManager(userEditModel, appManagerProvider.get());
    return userEditModel;
  }

  public static UserEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserEditModel_Factory(repositoryManagerProvider, appManagerProvider);
  }
}
