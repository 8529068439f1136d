/*
 * Sets the DoorlockAddBL field of an already constructed DoorlockAddModel, overwriting any
 * previous value.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockAddBL;

public final class DoorlockAddModel_MembersInjector {

  public static void injectDoorlockAddBL(DoorlockAddModel instance, DoorlockAddBL doorlockAddBL) {
    instance.doorlockAddBL = doorlockAddBL;
  }
}
