/*
 * Dagger factory for DevicePerssionMgrModel. get() builds the model with the repository manager,
 * then takes one value from each of the three other providers and assigns it through
 * DevicePerssionMgrModel_MembersInjector. The providers are queried on every get() call, so
 * sharing depends on their scope. The model's ARouter injection runs inside the constructor,
 * before these fields are set.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.BindedUserBl;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePerssionMgrModel_Factory implements Factory<DevicePerssionMgrModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<BindedUserBl> bindedUserBlProvider;

  private final Provider<DeviceShareBl> deviceShareBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public DevicePerssionMgrModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BindedUserBl> bindedUserBlProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.bindedUserBlProvider = bindedUserBlProvider;
    this.deviceShareBlProvider = deviceShareBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DevicePerssionMgrModel get() {
    // Construction comes first, so the user service is already present while bindedUserBl,
    // deviceShareBl and appManager are still null.
    DevicePerssionMgrModel instance = new DevicePerssionMgrModel(repositoryManagerProvider.get());
    DevicePerssionMgrModel_MembersInjector.injectBindedUserBl(instance, bindedUserBlProvider.get());
    DevicePerssionMgrModel_MembersInjector.injectDeviceShareBl(instance, deviceShareBlProvider.get());
    DevicePerssionMgrModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component. It stores the providers without calling them.
   */
  public static DevicePerssionMgrModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BindedUserBl> bindedUserBlProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new DevicePerssionMgrModel_Factory(repositoryManagerProvider, bindedUserBlProvider, deviceShareBlProvider, appManagerProvider);
  }
}
