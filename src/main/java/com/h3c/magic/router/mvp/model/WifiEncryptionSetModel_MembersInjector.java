/*
 * Sets the model's package-private encryptionBL field; WifiEncryptionSetModel_Factory calls it
 * right after constructing the model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.WifiEncryptionBL;

public final class WifiEncryptionSetModel_MembersInjector {
  public static void injectEncryptionBL(WifiEncryptionSetModel instance,
      WifiEncryptionBL encryptionBL) {
    instance.encryptionBL = encryptionBL;
  }
}
