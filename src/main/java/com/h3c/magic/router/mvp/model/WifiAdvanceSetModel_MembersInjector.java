/*
 * Static setters that write the two business-logic fields of a built WifiAdvanceSetModel directly.
 * WifiAdvanceSetModel_Factory calls them right after construction. The fields are package-private,
 * so these writes compile only from this package.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;

public final class WifiAdvanceSetModel_MembersInjector {
    public static void injectRouterWifiAdvanceBL(WifiAdvanceSetModel instance,
                                                 RouterWifiAdvanceBL routerWifiAdvanceBL) {
        instance.routerWifiAdvanceBL = routerWifiAdvanceBL;
    }

    public static void injectRepeaterStatusBL(WifiAdvanceSetModel instance,
                                              RepeaterStatusBL repeaterStatusBL) {
        instance.repeaterStatusBL = repeaterStatusBL;
    }

}
