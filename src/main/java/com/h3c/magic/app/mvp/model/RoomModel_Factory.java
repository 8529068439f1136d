/*
 * Builds a RoomModel from the repository manager its provider yields, asking the provider again on
 * each get call.
 */
package com.h3c.magic.app.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModel_Factory implements Factory<RoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RoomModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RoomModel get() {
    return new RoomModel(repositoryManagerProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor with this provider.
   */
  public static RoomModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RoomModel_Factory(repositoryManagerProvider);
  }
}
