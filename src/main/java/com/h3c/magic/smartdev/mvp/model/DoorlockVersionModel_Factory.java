/*
 * Supplies DoorlockVersionModel to Dagger: each get() creates a new model from the repository
 * manager, then assigns its VersionCheckBL.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.VersionCheckBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockVersionModel_Factory implements Factory<DoorlockVersionModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<VersionCheckBL> businessProvider;

  public DoorlockVersionModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<VersionCheckBL> businessProvider) {
    this.managerProvider = managerProvider;
    this.businessProvider = businessProvider;
  }

  @Override
  public DoorlockVersionModel get() {
    // The constructor runs first, including the ARouter injection; the business field can only be
    // assigned once the instance exists.
    DoorlockVersionModel instance = new DoorlockVersionModel(managerProvider.get());
    DoorlockVersionModel_MembersInjector.injectBusiness(instance, businessProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the two providers in a factory without calling them or building a
   * model.
   */
  public static DoorlockVersionModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<VersionCheckBL> businessProvider) {
    return new DoorlockVersionModel_Factory(managerProvider, businessProvider);
  }
}
