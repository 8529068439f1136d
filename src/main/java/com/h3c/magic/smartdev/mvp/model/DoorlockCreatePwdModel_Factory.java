/*
 * Produces DoorlockCreatePwdModel objects for dependency injection: get constructs the model from
 * a repository manager, then injects doorlockMainBL through the member injector. Both providers
 * are queried on every call, so each get yields a new model.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockCreatePwdModel_Factory implements Factory<DoorlockCreatePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DoorlockMainBL> doorlockMainBLProvider;

  public DoorlockCreatePwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.doorlockMainBLProvider = doorlockMainBLProvider;
  }

  @Override
  public DoorlockCreatePwdModel get() {
    DoorlockCreatePwdModel instance =
        new DoorlockCreatePwdModel(repositoryManagerProvider.get());
    // Done after the constructor; the constructor's router injection therefore runs while
    // doorlockMainBL is still null.
    DoorlockCreatePwdModel_MembersInjector.injectDoorlockMainBL(
        instance, doorlockMainBLProvider.get());
    return instance;
  }

  public static DoorlockCreatePwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    // Only stores the providers; nothing is built until get.
    return new DoorlockCreatePwdModel_Factory(repositoryManagerProvider, doorlockMainBLProvider);
  }
}
