/*
 * Builds an AddDevManulModel in two steps. It first calls the constructor with the repository
 * manager, then sets deviceBL and appManager through the static helpers of
 * AddDevManulModel_MembersInjector. Each get() call asks every provider again and returns a new
 * model.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDevManulModel_Factory implements Factory<AddDevManulModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceBL> deviceBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddDevManulModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<DeviceBL> deviceBLProvider, Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceBLProvider = deviceBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddDevManulModel get() {
    // The constructor already runs ARouter injection, so the service fields are filled before
    // deviceBL and appManager are set on the next lines.
    AddDevManulModel instance = new AddDevManulModel(repositoryManagerProvider.get());
    AddDevManulModel_MembersInjector.injectDeviceBL(instance, deviceBLProvider.get());
    AddDevManulModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three providers.
   */
  public static AddDevManulModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<DeviceBL> deviceBLProvider, Provider<AppManager> appManagerProvider) {
    return new AddDevManulModel_Factory(repositoryManagerProvider, deviceBLProvider, appManagerProvider);
  }
}
