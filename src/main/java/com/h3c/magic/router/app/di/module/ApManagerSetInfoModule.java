/*
 * Exposes two strings read from the AP settings view, ApSn and GwSn, and a WaitDialog built on
 * that view's activity; each value is taken from the view at call time.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;

public abstract class ApManagerSetInfoModule {

    static String provideApSn(ApManagerSetInfoContract.View view) {
        return view.getApSn();
    }

    static String provideGwSn(ApManagerSetInfoContract.View view) {
        return view.getGwSn();
    }

    static WaitDialog provideLoadingDialog(ApManagerSetInfoContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
