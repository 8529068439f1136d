/*
 * Reads the GwSn string from the AP manager list view and builds a WaitDialog on that view's
 * activity, creating each anew per call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;

public abstract class ApManagerListModule {

    static String provideGwSn(ApManagerListContract.View view) {
        return view.getGwSn();
    }

    static WaitDialog provideLoadingDialog(ApManagerListContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
