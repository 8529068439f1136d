/*
 * Wraps MessageClickModule.provideMessageClickDo for the component. Both get and the static proxy
 * call the module each time and reject a null result with a NullPointerException carrying the
 * given message. The component uses only the static proxy and passes its own module to it.
 */
package com.h3c.magic.message.app.click;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageClickModule_ProvideMessageClickDoFactory implements Factory<MessageClickDo> {
  private final MessageClickModule module;

  public MessageClickModule_ProvideMessageClickDoFactory(MessageClickModule module) {
    this.module = module;
  }

  @Override
  public MessageClickDo get() {
    return Preconditions.checkNotNull(module.provideMessageClickDo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageClickModule_ProvideMessageClickDoFactory create(MessageClickModule module) {
    return new MessageClickModule_ProvideMessageClickDoFactory(module);
  }

  public static MessageClickDo proxyProvideMessageClickDo(MessageClickModule instance) {
    return Preconditions.checkNotNull(instance.provideMessageClickDo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
