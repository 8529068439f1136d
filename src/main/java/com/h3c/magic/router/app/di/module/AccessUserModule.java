/*
 * Builds a new WaitDialog on the access-user view's activity each time one is requested.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AccessUserContract;

public abstract class AccessUserModule {

    static WaitDialog provideLoadingDialog(AccessUserContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
