/*
 * Static setters that the dependency-injection component uses to assign each @Inject field of
 * DeviceUpdateActivity; each one stores the given object directly.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceUpdateActivity_MembersInjector {
    /**
     * These setters write package-private fields, so this class must stay in the activity's
     * package.
     */
    public static void injectRxErrorHandler(DeviceUpdateActivity instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectRouterUpdateBL(DeviceUpdateActivity instance, RouterUpdateBL routerUpdateBL) {
        instance.routerUpdateBL = routerUpdateBL;
    }

    public static void injectUpdateConfirmDialog(DeviceUpdateActivity instance, YesOrNoDialog2 updateConfirmDialog) {
        instance.updateConfirmDialog = updateConfirmDialog;
    }

    public static void injectWaitDialog(DeviceUpdateActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
