/*
 * Assigns the two Dagger-provided fields of a DeviceMessageModel directly; neither method checks
 * for null or for an existing value.
 */
package com.h3c.magic.message.mvp.model;

import com.h3c.magic.message.mvp.model.business.MessageBl;

public final class DeviceMessageModel_MembersInjector {

  public static void injectMessageBl(DeviceMessageModel instance,
      MessageBl messageBl) {
    instance.messageBl = messageBl;
  }

  public static void injectGwSn(DeviceMessageModel instance, String gwSn) {
    instance.gwSn = gwSn;
  }
}
