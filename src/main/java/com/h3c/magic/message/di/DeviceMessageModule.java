/*
 * Static providers that build a wait dialog on the view's activity and read the gateway serial
 * number from the view.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;

public abstract class DeviceMessageModule {

    static WaitDialog provideWaitDialog(DeviceMessageContract.View view){
        return new WaitDialog(view.getActivity());
    }

    static String provideGwSn(DeviceMessageContract.View view){
        return view.getGwSn();
    }
}
