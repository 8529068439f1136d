/*
 * Dagger factory with one shared instance. Each get call returns a new UserForgetpwd2BL, which
 * needs no dependencies.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class UserForgetpwd2BL_Factory implements Factory<UserForgetpwd2BL> {
  private static final UserForgetpwd2BL_Factory INSTANCE = new UserForgetpwd2BL_Factory();

  public static UserForgetpwd2BL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public UserForgetpwd2BL get() {
    return new UserForgetpwd2BL();
  }
}
