/*
 * Static setters that each assign one Dagger-provided dependency to a NewUserModeSetActivity
 * @Inject field. Because they write the fields directly from outside the class, those fields
 * cannot be private. Both error-handler setters take an RxErrorHandler, and each one writes its
 * own field.
 */
package com.h3c.magic.router.mvp.ui.whiteblack.activity;

import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewUserModeSetActivity_MembersInjector {
  public static void setErrorHandler(NewUserModeSetActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setSecondaryErrorHandler(NewUserModeSetActivity instance,
      RxErrorHandler secondaryErrorHandler) {
    instance.secondaryErrorHandler = secondaryErrorHandler;
  }

  public static void setRouterWifiSSIDInfoBL(NewUserModeSetActivity instance,
      RouterWifiSSIDInfoBL routerWifiSSIDInfoBL) {
    instance.routerWifiSSIDInfoBL = routerWifiSSIDInfoBL;
  }

  public static void setBlackWhiteListBL(NewUserModeSetActivity instance,
      BlackWhiteListBL blackWhiteListBL) {
    instance.blackWhiteListBL = blackWhiteListBL;
  }
}
