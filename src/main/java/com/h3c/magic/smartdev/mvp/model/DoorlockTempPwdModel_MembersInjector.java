/*
 * Stores the given DoorlockMainBL in a built DoorlockTempPwdModel's doorlockMainBL field,
 * replacing any earlier value.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;

public final class DoorlockTempPwdModel_MembersInjector {

  public static void injectDoorlockMainBL(
      DoorlockTempPwdModel instance, DoorlockMainBL doorlockMainBL) {
    instance.doorlockMainBL = doorlockMainBL;
  }
}
