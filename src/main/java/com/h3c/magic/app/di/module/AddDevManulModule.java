/*
 * Supplies the login callback and the login dialog for the manual device-adding screen. The dialog
 * is bound to the view's activity and to that callback.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

public abstract class AddDevManulModule {

    /**
     * The callback keeps the view and passes each password to it unchanged.
     */
    static LoginDeviceDialog.IDeviceLogin provideDeviceLogin(final AddDevManulContract.View view) {
        return new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String password) {
                view.deviceLogin(password);
            }
        };
    }

    /**
     * Uses whatever activity view.getActivity() returns at call time. The dialog reports entered
     * passwords through the supplied callback.
     */
    static LoginDeviceDialog provideLoginDeviceDialog(AddDevManulContract.View view, LoginDeviceDialog.IDeviceLogin iDeviceLogin) {
        return new LoginDeviceDialog(view.getActivity(), iDeviceLogin);
    }

}
