/*
 * Supplies the device-log model as DeviceLogContract.Model. get() takes a DeviceLogModel from the
 * provider and passes it through the module's bindModel, which returns it unchanged. Whether
 * callers share one model depends on the provider, since nothing is cached here; the module
 * instance must exist before this factory is built.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.h3c.magic.router.mvp.model.DeviceLogModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLogModule_ProvideDeviceLogModelFactory implements Factory<DeviceLogContract.Model> {
  private final DeviceLogModule module;

  private final Provider<DeviceLogModel> modelProvider;

  public DeviceLogModule_ProvideDeviceLogModelFactory(
      DeviceLogModule module, Provider<DeviceLogModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceLogContract.Model get() {
    // Because bindModel returns its argument as is, this throws only when the provider itself
    // supplies null.
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceLogModule_ProvideDeviceLogModelFactory create(
      DeviceLogModule module, Provider<DeviceLogModel> modelProvider) {
    return new DeviceLogModule_ProvideDeviceLogModelFactory(module, modelProvider);
  }
}
