/*
 * Assigns NetSetModel's two package-private business-logic fields; NetSetModel_Factory calls both
 * methods right after constructing the model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.NetSetBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;

public final class NetSetModel_MembersInjector {
  public static void injectNetSetBL(NetSetModel instance, NetSetBL netSetBL) {
    instance.netSetBL = netSetBL;
  }

  public static void injectRouterWifiAdvanceBL(NetSetModel instance,
      RouterWifiAdvanceBL routerWifiAdvanceBL) {
    instance.routerWifiAdvanceBL = routerWifiAdvanceBL;
  }
}
