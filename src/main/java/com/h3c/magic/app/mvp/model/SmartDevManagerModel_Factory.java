/*
 * Builds a SmartDevManagerModel on each get call from a repository manager and a RoomDeviceBL,
 * both taken from the providers stored at construction. The factory keeps no other state, so each
 * get call creates a new model object.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.RoomDeviceBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartDevManagerModel_Factory implements Factory<SmartDevManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<RoomDeviceBL> roomDeviceBLProvider;

  public SmartDevManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomDeviceBL> roomDeviceBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.roomDeviceBLProvider = roomDeviceBLProvider;
  }

  @Override
  public SmartDevManagerModel get() {
    // The model's constructor stores the RoomDeviceBL fetched here in its package-visible field.
    return new SmartDevManagerModel(repositoryManagerProvider.get(), roomDeviceBLProvider.get());
  }

  public static SmartDevManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<RoomDeviceBL> roomDeviceBLProvider) {
    return new SmartDevManagerModel_Factory(repositoryManagerProvider, roomDeviceBLProvider);
  }
}
