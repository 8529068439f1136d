/*
 * Builds MessageModel instances for Dagger: get calls the constructor with the repository manager,
 * then sets messageBl through MessageModel_MembersInjector. Each get call asks both providers
 * again and returns a new model.
 */
package com.h3c.magic.message.mvp.model;

import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> iRepositoryManagerProvider;

  private final Provider<MessageBl> messageBlProvider;

  public MessageModel_Factory(
      Provider<IRepositoryManager> iRepositoryManagerProvider,
      Provider<MessageBl> messageBlProvider) {
    this.iRepositoryManagerProvider = iRepositoryManagerProvider;
    this.messageBlProvider = messageBlProvider;
  }

  @Override
  public MessageModel get() {
    MessageModel instance =
        new MessageModel(iRepositoryManagerProvider.get());
    // Comes after the constructor, so messageBl is still null while ARouter injection runs inside
    // it.
    MessageModel_MembersInjector.injectMessageBl(instance, messageBlProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same two providers as the constructor.
   */
  public static MessageModel_Factory create(
      Provider<IRepositoryManager> iRepositoryManagerProvider,
      Provider<MessageBl> messageBlProvider) {
    return new MessageModel_Factory(iRepositoryManagerProvider, messageBlProvider);
  }
}
