/*
 * Supplies SmartDevDetailModel to Dagger: each get() creates a new model from the repository
 * manager, then assigns its SmartDeviceManageBl.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartDevDetailModel_Factory implements Factory<SmartDevDetailModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<SmartDeviceManageBl> businessProvider;

  public SmartDevDetailModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<SmartDeviceManageBl> businessProvider) {
    this.managerProvider = managerProvider;
    this.businessProvider = businessProvider;
  }

  @Override
  public SmartDevDetailModel get() {
    // The constructor runs first, including the ARouter injection; the business field can only be
    // assigned once the instance exists.
    SmartDevDetailModel instance = new SmartDevDetailModel(managerProvider.get());
    SmartDevDetailModel_MembersInjector.injectBusiness(instance, businessProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the two providers in a factory without calling them or building a
   * model.
   */
  public static SmartDevDetailModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<SmartDeviceManageBl> businessProvider) {
    return new SmartDevDetailModel_Factory(managerProvider, businessProvider);
  }
}
