/*
 * Builds RoomListModel instances for Dagger. Each get call constructs a new model from the
 * repository manager, which also runs the model's ARouter injection. It then sets roomManageBl and
 * appManager through the members injector before returning the model. The factory holds providers
 * rather than their values, so each get asks them again.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomListModel_Factory implements Factory<RoomListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<RoomManageBl> roomManageBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.roomManageBlProvider = roomManageBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RoomListModel get() {
    // Construction comes first because the injector needs an instance. Until the next line sets
    // roomManageBl, the model cannot serve room requests.
    RoomListModel instance = new RoomListModel(repositoryManagerProvider.get());
    RoomListModel_MembersInjector.injectRoomManageBl(instance, roomManageBlProvider.get());
    RoomListModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RoomListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new RoomListModel_Factory(
        repositoryManagerProvider, roomManageBlProvider, appManagerProvider);
  }
}
