/*
 * Creates DoorlockTempPwdModel instances for dependency injection: get builds the model from a
 * repository manager, then sets doorlockMainBL through the member injector. Both providers are
 * asked again on every call.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorlockTempPwdModel_Factory implements Factory<DoorlockTempPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DoorlockMainBL> doorlockMainBLProvider;

  public DoorlockTempPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.doorlockMainBLProvider = doorlockMainBLProvider;
  }

  @Override
  public DoorlockTempPwdModel get() {
    DoorlockTempPwdModel instance = new DoorlockTempPwdModel(repositoryManagerProvider.get());
    // Must follow construction; the constructor's router injection runs while doorlockMainBL is
    // still null.
    DoorlockTempPwdModel_MembersInjector.injectDoorlockMainBL(
        instance, doorlockMainBLProvider.get());
    return instance;
  }

  public static DoorlockTempPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DoorlockMainBL> doorlockMainBLProvider) {
    // Only wraps the two providers; none is queried until get.
    return new DoorlockTempPwdModel_Factory(repositoryManagerProvider, doorlockMainBLProvider);
  }
}
