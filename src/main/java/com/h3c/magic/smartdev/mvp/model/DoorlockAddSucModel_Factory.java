/*
 * Creates DoorlockAddSucModel instances for dependency injection: get builds the model from a
 * repository manager, then sets its public doorlockMainBL field through the member injector. Each
 * call asks both providers anew and returns a new model.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockAddSucModel_Factory implements Factory<DoorlockAddSucModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DoorlockMainBL> doorlockMainBLProvider;

  public DoorlockAddSucModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.doorlockMainBLProvider = doorlockMainBLProvider;
  }

  @Override
  public DoorlockAddSucModel get() {
    DoorlockAddSucModel instance = new DoorlockAddSucModel(repositoryManagerProvider.get());
    // Must follow construction; during the constructor, including its router injection,
    // doorlockMainBL is still null.
    DoorlockAddSucModel_MembersInjector.injectDoorlockMainBL(
        instance, doorlockMainBLProvider.get());
    return instance;
  }

  public static DoorlockAddSucModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    // Static entry that only wraps the two providers; no provider is queried until get.
    return new DoorlockAddSucModel_Factory(repositoryManagerProvider, doorlockMainBLProvider);
  }
}
