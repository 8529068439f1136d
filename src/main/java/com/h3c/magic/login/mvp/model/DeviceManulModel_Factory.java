/*
 * Dagger factory for DeviceManulModel. get() constructs the model with the repository manager,
 * then passes one value from each of the other four providers to DeviceManulModel_MembersInjector
 * to set its fields. Every call to get() asks each provider again, so whether dependencies are
 * shared between models depends on how those providers are scoped. The ARouter lookups happen
 * inside the constructor, before any of these fields are set.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.component.service.DeviceBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so nothing is created until get() is called.
 */
public final class DeviceManulModel_Factory implements Factory<DeviceManulModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceBL> deviceBLProvider;

  private final Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider;

  private final Provider<RoomManageBl> roomManageBlProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceManulModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider,
      Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.deviceBLProvider = deviceBLProvider;
    this.deviceSyncFlagBLProvider = deviceSyncFlagBLProvider;
    this.roomManageBlProvider = roomManageBlProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DeviceManulModel get() {
    // The constructor runs first and triggers the ARouter injection. The four business fields are
    // assigned only after it returns, in the order shown.
    DeviceManulModel instance = new DeviceManulModel(repositoryManagerProvider.get());
    DeviceManulModel_MembersInjector.injectDeviceBL(instance, deviceBLProvider.get());
    DeviceManulModel_MembersInjector.injectDeviceSyncFlagBL(instance, deviceSyncFlagBLProvider.get());
    DeviceManulModel_MembersInjector.injectRoomManageBl(instance, roomManageBlProvider.get());
    DeviceManulModel_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component. It only stores the providers and does not call any of
   * them.
   */
  public static DeviceManulModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceBL> deviceBLProvider,
      Provider<GetDeviceSyncFlagBL> deviceSyncFlagBLProvider,
      Provider<RoomManageBl> roomManageBlProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceManulModel_Factory(repositoryManagerProvider, deviceBLProvider, deviceSyncFlagBLProvider, roomManageBlProvider, appManagerProvider);
  }
}
