/*
 * Static setters that write the SSID business object, the advanced-settings business object and
 * the Rx error handler into a QRcodeShowActivity's package-visible fields, replacing any value
 * already there.
 */
package com.h3c.magic.router.mvp.ui.QRcode;

import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QRcodeShowActivity_MembersInjector {

  public static void injectWifiSSIDInfoBL(QRcodeShowActivity instance,
      RouterWifiSSIDInfoBL wifiSSIDInfoBL) {
    instance.wifiSSIDInfoBL = wifiSSIDInfoBL;
  }

  public static void injectWifiAdvanceBL(QRcodeShowActivity instance,
      RouterWifiAdvanceBL wifiAdvanceBL) {
    instance.wifiAdvanceBL = wifiAdvanceBL;
  }

  public static void injectErrorHandler(QRcodeShowActivity instance,
      RxErrorHandler errorHandler) {
    // This handler is the one every ErrorHandleSubscriber in the activity is built with, so it
    // must be set before any Wi-Fi request is subscribed.
    instance.errorHandler = errorHandler;
  }
}
