/*
 * Supplies DoorlockUserMgrModel to Dagger: each get() creates a new model from the repository
 * manager, then assigns its DoorlockMainBL.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockUserMgrModel_Factory implements Factory<DoorlockUserMgrModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<DoorlockMainBL> businessProvider;

  public DoorlockUserMgrModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<DoorlockMainBL> businessProvider) {
    this.managerProvider = managerProvider;
    this.businessProvider = businessProvider;
  }

  @Override
  public DoorlockUserMgrModel get() {
    // The constructor runs first, including the ARouter injection; the business field can only be
    // assigned once the instance exists.
    DoorlockUserMgrModel instance = new DoorlockUserMgrModel(managerProvider.get());
    DoorlockUserMgrModel_MembersInjector.injectBusiness(instance, businessProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the two providers in a factory without calling them or building a
   * model.
   */
  public static DoorlockUserMgrModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<DoorlockMainBL> businessProvider) {
    return new DoorlockUserMgrModel_Factory(managerProvider, businessProvider);
  }
}
