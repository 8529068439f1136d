/*
 * Static setters for WifiSetModel's package-private BL fields. WifiSetModel_Factory calls them,
 * SSID first and then advance, straight after the constructor returns.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;

public final class WifiSetModel_MembersInjector {
  public static void injectSsidInfoBL(WifiSetModel instance,
      RouterWifiSSIDInfoBL ssidInfoBL) {
    instance.ssidInfoBL = ssidInfoBL;
  }

  public static void injectAdvanceBL(WifiSetModel instance,
      RouterWifiAdvanceBL advanceBL) {
    instance.advanceBL = advanceBL;
  }
}
