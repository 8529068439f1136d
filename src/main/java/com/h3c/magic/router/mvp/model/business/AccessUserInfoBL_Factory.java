/*
 * Dagger factory held as one shared INSTANCE, whose get returns a newly constructed
 * AccessUserInfoBL on every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessUserInfoBL_Factory implements Factory<AccessUserInfoBL> {
  private static final AccessUserInfoBL_Factory INSTANCE = new AccessUserInfoBL_Factory();

  @Override
  public AccessUserInfoBL get() {
    return new AccessUserInfoBL();
  }

  public static AccessUserInfoBL_Factory getInstance() {
    return INSTANCE;
  }
}
