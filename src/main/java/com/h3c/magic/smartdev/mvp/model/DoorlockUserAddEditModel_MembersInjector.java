/*
 * Assigns a DoorlockMainBL to a model's public doorlockBusiness field; the factory calls it right
 * after construction.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;

public final class DoorlockUserAddEditModel_MembersInjector {
  public static void injectBusiness(DoorlockUserAddEditModel instance, DoorlockMainBL business) {
    instance.doorlockBusiness = business;
  }
}
