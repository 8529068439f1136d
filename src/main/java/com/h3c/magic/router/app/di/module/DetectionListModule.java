/*
 * Reads the GwSn string from the detection list view and builds a WaitDialog on that view's
 * activity, creating each anew per call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.DetectionListContract;

public abstract class DetectionListModule {

    static String provideGwSn(DetectionListContract.View view) {
        return view.getGwSn();
    }

    static WaitDialog provideLoadingDialog(DetectionListContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
