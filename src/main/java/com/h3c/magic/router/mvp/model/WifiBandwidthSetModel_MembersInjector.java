/*
 * Direct writers for the two package-private business-logic fields of WifiBandwidthSetModel.
 * WifiBandwidthSetModel_Factory calls them right after the constructor and before the model is
 * returned.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.WifiBandWidthBL;

public final class WifiBandwidthSetModel_MembersInjector {

    public static void injectRouterWifiAdvanceBL(WifiBandwidthSetModel instance, RouterWifiAdvanceBL routerWifiAdvanceBL) {
        instance.routerWifiAdvanceBL = routerWifiAdvanceBL;
    }

    public static void injectWifiBandWidthBL(WifiBandwidthSetModel instance, WifiBandWidthBL wifiBandWidthBL) {
        instance.wifiBandWidthBL = wifiBandWidthBL;
    }

}
