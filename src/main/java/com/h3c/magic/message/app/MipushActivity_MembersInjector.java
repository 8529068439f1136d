/*
 * Writes the MessageClickDo straight into MipushActivity's package-visible field, just as for
 * AppLifecyclesImpl.
 */
package com.h3c.magic.message.app;

import com.h3c.magic.message.app.click.MessageClickDo;

public final class MipushActivity_MembersInjector {
  public static void injectMessageClickDo(MipushActivity instance,
      MessageClickDo messageClickDo) {
    instance.messageClickDo = messageClickDo;
  }
}
