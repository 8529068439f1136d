/*
 * Supplies the authcode screen's WaitDialog, built on the Activity that its AuthcodeContract.View
 * returns.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;

public abstract class AuthcodeModule {

    static WaitDialog provideWaitDialog(AuthcodeContract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
