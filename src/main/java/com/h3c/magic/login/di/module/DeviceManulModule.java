/*
 * Wires manual device login together: provideDeviceLogin wraps the view in an IDeviceLogin
 * callback, and provideLoginDeviceDialog hands that callback, with the view's Activity, to a new
 * LoginDeviceDialog, so a password typed into the dialog reaches the view.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;

public abstract class DeviceManulModule {

    /**
     * The callback keeps a reference to the view and forwards each password to
     * submitDevicePassword unchanged.
     */
    static LoginDeviceDialog.IDeviceLogin provideDeviceLogin(DeviceManulContract.View view) {
        return new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String password) {
                view.submitDevicePassword(password);
            }
        };
    }

    static LoginDeviceDialog provideLoginDeviceDialog(DeviceManulContract.View view, LoginDeviceDialog.IDeviceLogin deviceLogin) {
        return new LoginDeviceDialog(view.getActivity(), deviceLogin);
    }

}
