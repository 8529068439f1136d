/*
 * Builds a MeshRouterAccessUsersModel from four providers. The repository manager and the serial
 * number go to the constructor, and the two kinds of business helper are then set through the
 * members injector. Because this injection follows construction, the constructor cannot use those
 * helpers.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeshRouterAccessUsersModel_Factory implements Factory<MeshRouterAccessUsersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> serialNumberProvider;

  private final Provider<SmartMeshAgentBL> smartMeshAgentBLProvider;

  private final Provider<AccessUserInfoBL> accessUserInfoBLProvider;

  public MeshRouterAccessUsersModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> serialNumberProvider,
      Provider<SmartMeshAgentBL> smartMeshAgentBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.serialNumberProvider = serialNumberProvider;
    this.smartMeshAgentBLProvider = smartMeshAgentBLProvider;
    this.accessUserInfoBLProvider = accessUserInfoBLProvider;
  }

  @Override
  public MeshRouterAccessUsersModel get() {
    // Each get call builds a new model and asks every provider again, so each instance reads
    // device info and capability at that moment.
    MeshRouterAccessUsersModel instance = new MeshRouterAccessUsersModel(repositoryManagerProvider.get(), serialNumberProvider.get());
    MeshRouterAccessUsersModel_MembersInjector.injectSmartMeshAgentBL(instance, smartMeshAgentBLProvider.get());
    // Both AccessUserInfoBL fields come from the same provider, called twice. Whether they end up
    // as one object or two depends on how that provider is scoped.
    MeshRouterAccessUsersModel_MembersInjector.injectAccessUserSpeedBL(instance, accessUserInfoBLProvider.get());
    MeshRouterAccessUsersModel_MembersInjector.injectAccessUserBL(instance, accessUserInfoBLProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is resolved until get runs.
   */
  public static MeshRouterAccessUsersModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> serialNumberProvider,
      Provider<SmartMeshAgentBL> smartMeshAgentBLProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider) {
    return new MeshRouterAccessUsersModel_Factory(repositoryManagerProvider, serialNumberProvider, smartMeshAgentBLProvider, accessUserInfoBLProvider);
  }
}
