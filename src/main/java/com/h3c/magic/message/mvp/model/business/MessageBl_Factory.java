/*
 * Supplies MessageBl through one shared factory instance; get() builds a new, stateless MessageBl
 * on every call.
 */
package com.h3c.magic.message.mvp.model.business;

import dagger.internal.Factory;

public final class MessageBl_Factory implements Factory<MessageBl> {
  private static final MessageBl_Factory INSTANCE = new MessageBl_Factory();

  public static MessageBl_Factory create() {
    return INSTANCE;
  }

  @Override
  public MessageBl get() {
    return new MessageBl();
  }
}
