/*
 * Reads the GwSn string from the detection result view and builds a WaitDialog on that view's
 * activity, creating each anew per call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;

public abstract class DetectionResultModule {

    static String provideGwSn(DetectionResultContract.View view) {
        return view.getGwSn();
    }

    static WaitDialog provideLoadingDialog(DetectionResultContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
