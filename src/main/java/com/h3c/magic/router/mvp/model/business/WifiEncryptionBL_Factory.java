/*
 * Supplies WifiEncryptionBL for dependency injection through one shared factory instance, and each
 * get() builds a new, separate WifiEncryptionBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class WifiEncryptionBL_Factory implements Factory<WifiEncryptionBL> {
  private static final WifiEncryptionBL_Factory INSTANCE = new WifiEncryptionBL_Factory();

  public static WifiEncryptionBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiEncryptionBL get() {
    return new WifiEncryptionBL();
  }
}
