/*
 * Builds DoorlockMainModel objects for dependency injection: get constructs the model from a
 * repository manager and then injects doorlockMainBL with the member injector. Each get call
 * queries both providers again.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockMainModel_Factory implements Factory<DoorlockMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DoorlockMainBL> doorlockMainBLProvider;

  public DoorlockMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.doorlockMainBLProvider = doorlockMainBLProvider;
  }

  @Override
  public DoorlockMainModel get() {
    DoorlockMainModel instance = new DoorlockMainModel(repositoryManagerProvider.get());
    // Comes after construction, so the constructor's router injection sees doorlockMainBL as null.
    DoorlockMainModel_MembersInjector.injectDoorlockMainBL(
        instance, doorlockMainBLProvider.get());
    return instance;
  }

  public static DoorlockMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    // Only keeps the providers; no model is created until get.
    return new DoorlockMainModel_Factory(repositoryManagerProvider, doorlockMainBLProvider);
  }
}
