/*
 * Builds a WaitDialog bound to the activity obtained from the given UserEditContract.View, making
 * a new dialog on every call.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

public abstract class UserEditModule {
    static WaitDialog createWaitDialog(UserEditContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
