/*
 * Builds DoorlockAddModel instances for dependency injection: get constructs the model from a
 * repository manager, then sets its DoorlockAddBL field through the member injector. Every get
 * call draws values from both providers again and returns a new model.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockAddBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockAddModel_Factory implements Factory<DoorlockAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DoorlockAddBL> doorlockAddBLProvider;

  public DoorlockAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockAddBL> doorlockAddBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.doorlockAddBLProvider = doorlockAddBLProvider;
  }

  @Override
  public DoorlockAddModel get() {
    DoorlockAddModel instance = new DoorlockAddModel(repositoryManagerProvider.get());
    // Runs after the constructor, so doorlockAddBL is still null while the constructor and its
    // router injection execute.
    DoorlockAddModel_MembersInjector.injectDoorlockAddBL(instance, doorlockAddBLProvider.get());
    return instance;
  }

  public static DoorlockAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockAddBL> doorlockAddBLProvider) {
    // Only stores the providers; neither is queried until get is called.
    return new DoorlockAddModel_Factory(repositoryManagerProvider, doorlockAddBLProvider);
  }
}
