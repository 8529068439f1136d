/*
 * Dagger factory: create() returns the shared static instance, and get() makes a new GetAuthcodeBl
 * on each call.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class GetAuthcodeBl_Factory implements Factory<GetAuthcodeBl> {
  private static final GetAuthcodeBl_Factory INSTANCE = new GetAuthcodeBl_Factory();

  public static GetAuthcodeBl_Factory create() {
    return INSTANCE;
  }

  @Override
  public GetAuthcodeBl get() {
    return new GetAuthcodeBl();
  }
}
