/*
 * Dagger factory that returns a newly constructed AccessInternetBL on every get(), shared as one
 * static instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessInternetBL_Factory implements Factory<AccessInternetBL> {
  private static final AccessInternetBL_Factory INSTANCE = new AccessInternetBL_Factory();

  @Override
  public AccessInternetBL get() {
    return new AccessInternetBL();
  }

  public static AccessInternetBL_Factory getInstance() {
    return INSTANCE;
  }
}
