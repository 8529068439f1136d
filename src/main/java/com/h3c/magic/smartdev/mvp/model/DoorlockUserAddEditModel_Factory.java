/*
 * Supplies DoorlockUserAddEditModel to Dagger: each get() creates a new model from the repository
 * manager, then assigns its DoorlockMainBL.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockUserAddEditModel_Factory implements Factory<DoorlockUserAddEditModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<DoorlockMainBL> businessProvider;

  public DoorlockUserAddEditModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<DoorlockMainBL> businessProvider) {
    this.managerProvider = managerProvider;
    this.businessProvider = businessProvider;
  }

  @Override
  public DoorlockUserAddEditModel get() {
    // The constructor runs first, and it also performs the ARouter injection; the business object
    // can only be set once the instance exists.
    DoorlockUserAddEditModel instance = new DoorlockUserAddEditModel(managerProvider.get());
    DoorlockUserAddEditModel_MembersInjector.injectBusiness(instance, businessProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the two providers in a factory without calling either of them or
   * building a model.
   */
  public static DoorlockUserAddEditModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<DoorlockMainBL> businessProvider) {
    return new DoorlockUserAddEditModel_Factory(managerProvider, businessProvider);
  }
}
