/*
 * Stateless factory for the NetTypeEnum list; create() returns the one shared INSTANCE.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.model.entity.NetSetInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NetSetModule_ProvideListFactory implements Factory<List<NetSetInfo.NetTypeEnum>> {
  private static final NetSetModule_ProvideListFactory INSTANCE = new NetSetModule_ProvideListFactory();

  @Override
  public List<NetSetInfo.NetTypeEnum> get() {
    // The factory is shared but the list is not, because provideNetTypeList builds a fresh
    // ArrayList on every get().
    return Preconditions.checkNotNull(
        NetSetModule.provideNetTypeList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetSetModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
