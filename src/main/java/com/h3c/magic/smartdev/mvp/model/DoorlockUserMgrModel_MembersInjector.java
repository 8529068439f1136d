/*
 * Assigns a DoorlockMainBL to a model's public doorlockBusiness field; the factory calls it right
 * after construction.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;

public final class DoorlockUserMgrModel_MembersInjector {
  public static void injectBusiness(DoorlockUserMgrModel instance, DoorlockMainBL business) {
    instance.doorlockBusiness = business;
  }
}
