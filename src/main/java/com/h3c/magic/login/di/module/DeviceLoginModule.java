/*
 * Builds a WaitDialog on the Activity of the DevicePwdErrContract.View that it is given, with a
 * new one on each call.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;

public abstract class DeviceLoginModule {

    static WaitDialog provideWaitDialog(DevicePwdErrContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
