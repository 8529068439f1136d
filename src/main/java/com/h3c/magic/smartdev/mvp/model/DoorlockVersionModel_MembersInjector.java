/*
 * Assigns a VersionCheckBL to a model's versionCheckBusiness field; the factory calls it right
 * after construction.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.VersionCheckBL;

public final class DoorlockVersionModel_MembersInjector {
  public static void injectBusiness(DoorlockVersionModel instance, VersionCheckBL business) {
    instance.versionCheckBusiness = business;
  }
}
