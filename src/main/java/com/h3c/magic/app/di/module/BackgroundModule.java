/*
 * Builds a new wait dialog for the background screen, hosted by the activity that the injected
 * view returns.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

public abstract class BackgroundModule {

    static WaitDialog createWaitDialog(BackgroundContract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
