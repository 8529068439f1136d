/*
 * Static setters that store each Dagger-provided dependency in DeviceNetworkActivity's @Inject
 * fields. The fields are package-visible, so direct assignment from this package works. Each
 * setter is a plain assignment with no null check.
 */
package com.h3c.magic.router.mvp.ui.network.activity;

import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceNetworkActivity_MembersInjector {
    public static void injectSystemStatusBL(
            DeviceNetworkActivity instance, SystemStatusBL systemStatusBL) {
        instance.systemStatusBL = systemStatusBL;
    }

    public static void injectRouterPortBL(
            DeviceNetworkActivity instance, RouterPortBL routerPortBL) {
        instance.routerPortBL = routerPortBL;
    }

    public static void injectErrorHandler(
            DeviceNetworkActivity instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
