/*
 * Static setter that the factory uses to place the password helper into a finished model's
 * package-private field.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.ModifyManagePsdBL;

public final class ModifyManagePsdModel_MembersInjector {
  public static void injectModifyManagePsdBL(ModifyManagePsdModel instance,
      ModifyManagePsdBL modifyManagePsdBL) {
    instance.modifyManagePsdBL = modifyManagePsdBL;
  }
}
