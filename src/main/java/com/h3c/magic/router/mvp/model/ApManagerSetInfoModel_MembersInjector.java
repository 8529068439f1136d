/*
 * Assigns an APManagerBL to the apManagerBL field of an ApManagerSetInfoModel after construction,
 * as its factory does.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.APManagerBL;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApManagerSetInfoModel_MembersInjector {
  public static void injectApManagerBL(ApManagerSetInfoModel instance, APManagerBL apManagerBL) {
    instance.apManagerBL = apManagerBL;
  }
}
