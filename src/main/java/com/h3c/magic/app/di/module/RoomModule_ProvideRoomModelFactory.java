/*
 * Supplies RoomContract.Model by passing the RoomModel from the injected provider to
 * RoomModule.bindModel, which returns it unchanged. Unlike the room factories built on static
 * methods, this one needs a RoomModule instance, because bindModel is an instance method.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.model.RoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomModelFactory implements Factory<RoomContract.Model> {
  private final RoomModule module;

  private final Provider<RoomModel> modelProvider;

  public RoomModule_ProvideRoomModelFactory(
      RoomModule module, Provider<RoomModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RoomContract.Model get() {
    // bindModel adds no caching, so whether repeated calls give the same model depends only on
    // modelProvider.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomModelFactory create(
      RoomModule module, Provider<RoomModel> modelProvider) {
    return new RoomModule_ProvideRoomModelFactory(module, modelProvider);
  }
}
