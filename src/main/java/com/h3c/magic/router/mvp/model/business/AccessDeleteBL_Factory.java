/*
 * Dagger factory handing out a fresh AccessDeleteBL from each get() call, via a single shared
 * factory instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessDeleteBL_Factory implements Factory<AccessDeleteBL> {
  private static final AccessDeleteBL_Factory INSTANCE = new AccessDeleteBL_Factory();

  @Override
  public AccessDeleteBL get() {
    return new AccessDeleteBL();
  }

  public static AccessDeleteBL_Factory getInstance() {
    return INSTANCE;
  }
}
