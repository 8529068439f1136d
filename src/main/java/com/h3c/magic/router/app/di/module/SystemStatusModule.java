/*
 * Builds the String and WaitDialog for its screen, both read from the View passed in by the
 * caller.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;

public abstract class SystemStatusModule {
    static String provideGwSn(SystemStatusContract.View view)  {
        return view.getGwSn();
    }

    /**
     * Each call creates a separate dialog tied to whatever getActivity() returns at that moment.
     */
    static WaitDialog provideLoadingDialog(SystemStatusContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
