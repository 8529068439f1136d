/*
 * Builds SmartMeshSignalModel instances for Dagger. get constructs the model from the repository
 * manager and device key providers, then sets smartMeshBL through the members injector. Because
 * that field is set after the constructor returns, it is still null during construction. Each get
 * call asks every provider again, so whether values are shared depends on the providers.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMeshSignalModel_Factory implements Factory<SmartMeshSignalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> deviceKeyProvider;

  private final Provider<SmartMeshBL> smartMeshBLProvider;

  public SmartMeshSignalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceKeyProvider,
      Provider<SmartMeshBL> smartMeshBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceKeyProvider = deviceKeyProvider;
    this.smartMeshBLProvider = smartMeshBLProvider;
  }

  @Override
  public SmartMeshSignalModel get() {
    SmartMeshSignalModel instance =
        new SmartMeshSignalModel(repositoryManagerProvider.get(), deviceKeyProvider.get());
    SmartMeshSignalModel_MembersInjector.injectSmartMeshBL(instance, smartMeshBLProvider.get());
    return instance;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same three
   * providers.
   */
  public static SmartMeshSignalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> deviceKeyProvider,
      Provider<SmartMeshBL> smartMeshBLProvider) {
    return new SmartMeshSignalModel_Factory(
        repositoryManagerProvider, deviceKeyProvider, smartMeshBLProvider);
  }
}
