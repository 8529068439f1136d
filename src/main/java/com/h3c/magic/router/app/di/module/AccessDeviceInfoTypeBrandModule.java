/*
 * Derives the GwSn string and a WaitDialog from the access-device brand view; both are read from
 * the view at call time, and the dialog is bound to the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;

public abstract class AccessDeviceInfoTypeBrandModule {

    static String provideGwSn(AccessDeviceInfoTypeBrandContract.View view) {
        return view.getGwSn();
    }

    static WaitDialog provideLoadingDialog(AccessDeviceInfoTypeBrandContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
