/*
 * Builds SmartDevKeyAddModel for Dagger in two steps. The constructor receives the repository
 * manager, and during construction it also runs ARouter injection. smartDeviceManageBl is then
 * assigned through the members injector. Every get() asks both providers again, so whether values
 * are shared depends on the providers' scopes.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartDevKeyAddModel_Factory implements Factory<SmartDevKeyAddModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<SmartDeviceManageBl> smartDeviceManageBlProvider;

  /**
   * Keeps the providers without calling them; no instance is built until get().
   */
  public SmartDevKeyAddModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<SmartDeviceManageBl> smartDeviceManageBlProvider) {
    this.managerProvider = managerProvider;
    this.smartDeviceManageBlProvider = smartDeviceManageBlProvider;
  }

  @Override
  public SmartDevKeyAddModel get() {
    // The constructor must finish before the field assignment below, since the injector needs an
    // instance to write to.
    SmartDevKeyAddModel instance = new SmartDevKeyAddModel(managerProvider.get());
    SmartDevKeyAddModel_MembersInjector.injectSmartDeviceManageBl(
        instance, smartDeviceManageBlProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static SmartDevKeyAddModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<SmartDeviceManageBl> smartDeviceManageBlProvider) {
    return new SmartDevKeyAddModel_Factory(managerProvider, smartDeviceManageBlProvider);
  }
}
