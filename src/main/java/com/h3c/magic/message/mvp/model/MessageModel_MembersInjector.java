/*
 * Sets messageBl on a MessageModel directly, replacing any earlier value without checks.
 */
package com.h3c.magic.message.mvp.model;

import com.h3c.magic.message.mvp.model.business.MessageBl;

public final class MessageModel_MembersInjector {

  public static void injectMessageBl(MessageModel instance, MessageBl messageBl) {
    instance.messageBl = messageBl;
  }
}
