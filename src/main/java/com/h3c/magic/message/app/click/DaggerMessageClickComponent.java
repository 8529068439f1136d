/*
 * Supplies MessageClickDo objects to AppLifecyclesImpl and MipushActivity. The Builder takes an
 * optional MessageClickModule and creates a default one when none is given, and the component
 * keeps that module for every injection. Each inject call asks the module for a new MessageClickDo
 * through the factory's static proxy and hands it to the target's members injector, so injected
 * objects never share one.
 */
package com.h3c.magic.message.app.click;

import com.h3c.magic.message.app.AppLifecyclesImpl;
import com.h3c.magic.message.app.AppLifecyclesImpl_MembersInjector;
import com.h3c.magic.message.app.MipushActivity;
import com.h3c.magic.message.app.MipushActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageClickComponent implements MessageClickComponent {
  /**
   * Never null after build, since build substitutes a default module.
   */
  private MessageClickModule messageClickModule;

  private DaggerMessageClickComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with the default module.
   */
  public static MessageClickComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.messageClickModule = builder.messageClickModule;
  }

  private AppLifecyclesImpl injectAppLifecyclesImpl(AppLifecyclesImpl instance) {
    AppLifecyclesImpl_MembersInjector.injectMessageClickDo(instance, MessageClickModule_ProvideMessageClickDoFactory.proxyProvideMessageClickDo(messageClickModule));
    return instance;
  }

  private MipushActivity injectMipushActivity(MipushActivity instance) {
    MipushActivity_MembersInjector.injectMessageClickDo(instance, MessageClickModule_ProvideMessageClickDoFactory.proxyProvideMessageClickDo(messageClickModule));
    return instance;
  }

  @Override
  public void inject(AppLifecyclesImpl appLifecyclesImpl) {
    injectAppLifecyclesImpl(appLifecyclesImpl);
  }

  @Override
  public void inject(MipushActivity mipushActivity) {
    injectMipushActivity(mipushActivity);
  }

  public static final class Builder {
    private MessageClickModule messageClickModule;

    private Builder() {
    }

    public MessageClickComponent build() {
      if(messageClickModule == null) {
        this.messageClickModule = new MessageClickModule();
      }
      return new DaggerMessageClickComponent(this);
    }

    public Builder messageClickModule(MessageClickModule messageClickModule) {
      // A null module is rejected here rather than silently replaced by build's default.
      this.messageClickModule = Preconditions.checkNotNull(messageClickModule);
      return this;
    }
  }
}
