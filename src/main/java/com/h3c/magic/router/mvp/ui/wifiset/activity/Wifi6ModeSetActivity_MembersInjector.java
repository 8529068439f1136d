/*
 * Static setters for Wifi6ModeSetActivity's @Inject fields, the business-layer object and the
 * RxErrorHandler; each setter only stores its argument in the matching field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.router.mvp.model.business.Wifi6ModeBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Wifi6ModeSetActivity_MembersInjector {
    public static void setWifi6Bl(Wifi6ModeSetActivity instance, Wifi6ModeBL wifi6Bl) {
        instance.wifi6Bl = wifi6Bl;
    }

    public static void setErrorHandler(Wifi6ModeSetActivity instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
