/*
 * Static setters that each assign one of the six @Inject dialog fields of
 * AddDeviceManuallyFragment. Each one writes the passed instance straight into the fragment's
 * package-visible field. The four YesOrNoDialog2 fields each have their own method, so the caller
 * can give every dialog its own instance, and initData then configures each one differently.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class AddDeviceManuallyFragment_MembersInjector {

    public static void injectWaitDialog(AddDeviceManuallyFragment instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectConnectCentralWifiDialog(AddDeviceManuallyFragment instance,
            YesOrNoDialog2 connectCentralWifiDialog) {
        instance.connectCentralWifiDialog = connectCentralWifiDialog;
    }

    public static void injectFactoryWarnDialog(AddDeviceManuallyFragment instance,
            YesOrNoDialog2 factoryWarnDialog) {
        instance.factoryWarnDialog = factoryWarnDialog;
    }

    public static void injectNoCentralRouterDialog(AddDeviceManuallyFragment instance,
            YesOrNoDialog2 noCentralRouterDialog) {
        instance.noCentralRouterDialog = noCentralRouterDialog;
    }

    public static void injectCentreConfirmDialog(AddDeviceManuallyFragment instance,
            YesOrNoDialog2 centreConfirmDialog) {
        instance.centreConfirmDialog = centreConfirmDialog;
    }

    public static void injectLoginDeviceDialog(AddDeviceManuallyFragment instance,
            LoginDeviceDialog loginDeviceDialog) {
        instance.loginDeviceDialog = loginDeviceDialog;
    }
}
