/*
 * Writes a GboostBL straight into a GboostListModel's package-visible gboostBL field.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.GboostBL;

public final class GboostListModel_MembersInjector {
  public static void injectBusiness(GboostListModel instance, GboostBL business) {
    instance.gboostBL = business;
  }
}
