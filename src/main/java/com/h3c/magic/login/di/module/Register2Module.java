/*
 * Builds a WaitDialog for the second registration screen from the activity that the view returns.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;

public abstract class Register2Module {
    static WaitDialog createWaitDialog(UserRegister2Contract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
