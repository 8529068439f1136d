/*
 * Builds DeviceMessageModel instances for Dagger: get constructs one from the repository manager
 * provider, then sets messageBl and gwSn through DeviceMessageModel_MembersInjector. Each get call
 * returns a new instance and asks every provider again.
 */
package com.h3c.magic.message.mvp.model;

import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMessageModel_Factory implements Factory<DeviceMessageModel> {
  private final Provider<IRepositoryManager> iRepositoryManagerProvider;

  private final Provider<MessageBl> messageBlProvider;

  /**
   * Supplies the gateway serial; each value it provides becomes the gwSn of one model.
   */
  private final Provider<String> gwSnProvider;

  public DeviceMessageModel_Factory(
      Provider<IRepositoryManager> iRepositoryManagerProvider,
      Provider<MessageBl> messageBlProvider,
      Provider<String> gwSnProvider) {
    this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    this.messageBlProvider = messageBlProvider;
    this.gwSnProvider = gwSnProvider;
  }

  @Override
  public DeviceMessageModel get() {
    DeviceMessageModel instance =
        new DeviceMessageModel(iRepositoryManagerProvider.get());
    // Runs after the constructor, so inside the constructor the ARouter services are already set
    // while messageBl and gwSn are still null.
    DeviceMessageModel_MembersInjector.injectMessageBl(instance, messageBlProvider.get());
    DeviceMessageModel_MembersInjector.injectGwSn(instance, gwSnProvider.get());
    return instance;
  }

  public static DeviceMessageModel_Factory create(
      Provider<IRepositoryManager> iRepositoryManagerProvider,
      Provider<MessageBl> messageBlProvider,
      Provider<String> gwSnProvider) {
    return new DeviceMessageModel_Factory(iRepositoryManagerProvider, messageBlProvider, gwSnProvider);
  }
}
