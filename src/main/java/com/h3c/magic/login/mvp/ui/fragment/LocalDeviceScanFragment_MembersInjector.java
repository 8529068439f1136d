/*
 * Static setters, one per injected dependency of LocalDeviceScanFragment: the adapter, both
 * YesOrNoDialog2 dialogs, the login dialog and the wait dialog. They work because those fields are
 * not private and this class is in the same package.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;

public final class LocalDeviceScanFragment_MembersInjector {

    public static void injectAdapter(LocalDeviceScanFragment instance, DeviceListAdapter adapter) {
        instance.deviceListAdapter = adapter;
    }

    /**
     * This and injectMemoryAppDialog take the same type, so the caller must pass each dialog
     * instance to the matching method.
     */
    public static void injectVersionTooLowDialog(LocalDeviceScanFragment instance, YesOrNoDialog2 dialog) {
        instance.versionTooLowDialog = dialog;
    }

    public static void injectLoginDialog(LocalDeviceScanFragment instance, LoginDeviceDialog dialog) {
        instance.loginDeviceDialog = dialog;
    }

    public static void injectWaitDialog(LocalDeviceScanFragment instance, WaitDialog dialog) {
        instance.waitDialog = dialog;
    }

    public static void injectMemoryAppDialog(LocalDeviceScanFragment instance, YesOrNoDialog2 dialog) {
        instance.memoryAppDialog = dialog;
    }

}
