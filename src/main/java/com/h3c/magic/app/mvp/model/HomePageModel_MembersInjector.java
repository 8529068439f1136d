/*
 * Static setters that assign deviceBL and appManager on an existing HomePageModel;
 * HomePageModel_Factory calls them right after construction.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;

public final class HomePageModel_MembersInjector {
  public static void injectDeviceBL(HomePageModel instance, DeviceBL deviceBL) {
    instance.deviceBL = deviceBL;
  }

  public static void injectAppManager(HomePageModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
