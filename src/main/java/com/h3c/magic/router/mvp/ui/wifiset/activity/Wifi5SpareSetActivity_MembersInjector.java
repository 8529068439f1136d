/*
 * Static setters for Wifi5SpareSetActivity's @Inject fields, the business-layer object and the
 * RxErrorHandler; each setter only stores its argument in the matching field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.router.mvp.model.business.Wifi5compatBl;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Wifi5SpareSetActivity_MembersInjector {
    public static void setWifi5Bl(Wifi5SpareSetActivity instance, Wifi5compatBl wifi5Bl) {
        instance.wifi5Bl = wifi5Bl;
    }

    public static void setErrorHandler(Wifi5SpareSetActivity instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
