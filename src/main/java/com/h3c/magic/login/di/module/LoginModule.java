/*
 * Builds a WaitDialog for the login screen from the activity that the view returns.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserLoginContract;

public abstract class LoginModule {
    static WaitDialog createWaitDialog(UserLoginContract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
