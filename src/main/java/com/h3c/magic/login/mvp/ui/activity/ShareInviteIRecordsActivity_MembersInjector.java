/*
 * Static setters that put a YesOrNoDialog2, a DeviceShareBl and an RxErrorHandler into
 * ShareInviteIRecordsActivity's package-visible dialog, shareBl and errorHandler fields. Each
 * setter writes one field and does nothing else.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareInviteIRecordsActivity_MembersInjector {

    public static void injectYesOrNoDialog(ShareInviteIRecordsActivity instance, YesOrNoDialog2 dialog) {
        instance.dialog = dialog;
    }


    public static void injectDeviceShareBl(ShareInviteIRecordsActivity instance, DeviceShareBl deviceShareBl) {
        instance.shareBl = deviceShareBl;
    }


    public static void injectRxErrorHandler(ShareInviteIRecordsActivity instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
