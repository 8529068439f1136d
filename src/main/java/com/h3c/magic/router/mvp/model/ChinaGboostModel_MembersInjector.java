/*
 * Writes an Application and a ChinaGboostBL straight into the package-visible fields of a built
 * ChinaGboostModel. The factory calls both right after construction, and each setter simply
 * overwrites any earlier value.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.ChinaGboostBL;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChinaGboostModel_MembersInjector {
  public static void injectApplication(ChinaGboostModel instance, Application application) {
    instance.application = application;
  }

  public static void injectBoostBL(ChinaGboostModel instance, ChinaGboostBL boostBL) {
    instance.boostBL = boostBL;
  }
}
