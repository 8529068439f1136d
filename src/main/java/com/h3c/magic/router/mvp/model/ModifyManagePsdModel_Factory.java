/*
 * Creates a ModifyManagePsdModel from three providers. The repository manager and the serial
 * number feed the constructor, and then the password helper is injected into the finished
 * instance.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.ModifyManagePsdBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyManagePsdModel_Factory implements Factory<ModifyManagePsdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> serialNumberProvider;

  private final Provider<ModifyManagePsdBL> modifyManagePsdBLProvider;

  public ModifyManagePsdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> serialNumberProvider,
      Provider<ModifyManagePsdBL> modifyManagePsdBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.serialNumberProvider = serialNumberProvider;
    this.modifyManagePsdBLProvider = modifyManagePsdBLProvider;
  }

  @Override
  public ModifyManagePsdModel get() {
    // Each get call builds a new model, so each one reads the current device's gwCommVersion at
    // that moment.
    ModifyManagePsdModel instance = new ModifyManagePsdModel(repositoryManagerProvider.get(), serialNumberProvider.get());
    // Injection can only follow construction, because the helper is set on the finished instance.
    ModifyManagePsdModel_MembersInjector.injectModifyManagePsdBL(instance, modifyManagePsdBLProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static ModifyManagePsdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> serialNumberProvider,
      Provider<ModifyManagePsdBL> modifyManagePsdBLProvider) {
    return new ModifyManagePsdModel_Factory(repositoryManagerProvider, serialNumberProvider, modifyManagePsdBLProvider);
  }
}
