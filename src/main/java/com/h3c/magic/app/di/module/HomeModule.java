package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;

/**
 * Same wiring as the device module. The login callback forwards the entered password to the home
 * view's setDevicePassword unchanged.
 */
public abstract class HomeModule {

    static WaitDialog createWaitDialog(HomeContract.View view){
        return new WaitDialog(view.getActivity());
    }

    static LoginDeviceDialog createLoginDeviceDialog(HomeContract.View view, LoginDeviceDialog.IDeviceLogin login){
        return new LoginDeviceDialog(view.getActivity(), login);
    }

    static LoginDeviceDialog.IDeviceLogin createDeviceLogin(HomeContract.View view){
        return new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String ps) {
                view.setDevicePassword(ps);
            }
        };
    }
}
