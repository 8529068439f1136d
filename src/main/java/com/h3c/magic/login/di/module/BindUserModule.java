/*
 * Supplies the bind-user screen's WaitDialog, built on the Activity of its BindUserContract.View.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.BindUserContract;

public abstract class BindUserModule {
    static WaitDialog provideWaitDialog(BindUserContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
