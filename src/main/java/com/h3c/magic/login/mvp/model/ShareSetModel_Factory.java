/*
 * Builds ShareSetModel instances for Dagger. Each get call constructs a new model, which also runs
 * its ARouter injection, then sets deviceShareBl and appManager through the members injector
 * before returning it. Providers are held rather than their values, so every get asks them again.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSetModel_Factory implements Factory<ShareSetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceShareBl> deviceShareBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShareSetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceShareBlProvider = deviceShareBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShareSetModel get() {
    // Construction must come first so the injector has an instance. Until deviceShareBl is set on
    // the next line, the model cannot serve any request.
    ShareSetModel instance = new ShareSetModel(repositoryManagerProvider.get());
    ShareSetModel_MembersInjector.injectDeviceShareBl(instance, deviceShareBlProvider.get());
    ShareSetModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ShareSetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceShareBl> deviceShareBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShareSetModel_Factory(
        repositoryManagerProvider, deviceShareBlProvider, appManagerProvider);
  }
}
