/*
 * Supplies UserRegister2Model instances. get() constructs the model with a repository manager,
 * which also triggers the ARouter lookup of deviceInfoService, then sets userRegister2BL and
 * appManager through UserRegister2Model_MembersInjector.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserRegister2BL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegister2Model_Factory implements Factory<UserRegister2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UserRegister2BL> userRegister2BLProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserRegister2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserRegister2BL> userRegister2BLProvider, Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.userRegister2BLProvider = userRegister2BLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserRegister2Model get() {
    // Construction and field injection happen in one get() call, so callers of get() never receive
    // a model whose userRegister2BL is still unset.
    UserRegister2Model instance = new UserRegister2Model(repositoryManagerProvider.get());
    UserRegister2Model_MembersInjector.injectUserRegister2BL(instance, userRegister2BLProvider.get());
    UserRegister2Model_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Only stores the providers. Values are requested from them on each get(), so each call yields a
  // separate model.
  public static UserRegister2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UserRegister2BL> userRegister2BLProvider, Provider<AppManager> appManagerProvider) {
    return new UserRegister2Model_Factory(repositoryManagerProvider, userRegister2BLProvider, appManagerProvider);
  }
}
