/*
 * Builds RoomManageModel instances for Dagger. Each get call constructs a new model from the
 * repository manager, which also runs its ARouter injection. It then sets roomManageBl and
 * appManager through the members injector. Providers are held rather than their values, so every
 * get asks them again.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomManageModel_Factory implements Factory<RoomManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<RoomManageBl> roomManageBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.roomManageBlProvider = roomManageBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomManageModel get() {
    // The instance must exist before the injector can set its fields. Until roomManageBl is
    // assigned on the next line, none of its requests can run.
    RoomManageModel instance = new RoomManageModel(repositoryManagerProvider.get());
    RoomManageModel_MembersInjector.injectRoomManageBl(instance, roomManageBlProvider.get());
    RoomManageModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RoomManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new RoomManageModel_Factory(
        repositoryManagerProvider, roomManageBlProvider, appManagerProvider);
  }
}
