/*
 * Sets the package-private smartBandBL field of a SmartBandModel; SmartBandModel_Factory calls it
 * straight after construction, before returning the model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartBandBL;

public final class SmartBandModel_MembersInjector {
    public static void injectSmartBandBL(SmartBandModel instance, SmartBandBL smartBandBL) {
        instance.smartBandBL = smartBandBL;
    }
}
