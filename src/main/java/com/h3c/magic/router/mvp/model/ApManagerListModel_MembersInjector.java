/*
 * Assigns an APManagerBL to the apManagerBL field of an already built ApManagerListModel, as its
 * factory does after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.APManagerBL;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApManagerListModel_MembersInjector {
  public static void injectApManagerBL(ApManagerListModel instance, APManagerBL apManagerBL) {
    instance.apManagerBL = apManagerBL;
  }
}
