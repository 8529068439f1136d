/*
 * Shared factory whose get() builds a new, stateless GuideBL on every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class GuideBL_Factory implements Factory<GuideBL> {
  private static final GuideBL_Factory INSTANCE = new GuideBL_Factory();

  public static GuideBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public GuideBL get() {
    return new GuideBL();
  }
}
