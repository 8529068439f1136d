/*
 * Dagger factory for BindedUserBl: one shared factory instance exists, but each get() call builds
 * a fresh BindedUserBl.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class BindedUserBl_Factory implements Factory<BindedUserBl> {
  private static final BindedUserBl_Factory INSTANCE = new BindedUserBl_Factory();

  public static BindedUserBl_Factory create() {
    return INSTANCE;
  }

  @Override
  public BindedUserBl get() {
    return new BindedUserBl();
  }
}
