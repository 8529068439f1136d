/*
 * Assigns the three injected dialogs straight onto an AddDeviceManuallyAty instance through static
 * setters. It can only write these fields because it sits in the same package as the activity, so
 * they must not become private.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;


public final class AddDeviceManuallyAty_MembersInjector {

    public static void injectWaitDialog(AddDeviceManuallyAty instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectYesOrNoDialog(AddDeviceManuallyAty instance, YesOrNoDialog yesOrNoDialog) {
        instance.yesOrNoDialog = yesOrNoDialog;
    }

    public static void injectLoginDeviceDialog(AddDeviceManuallyAty instance,
                                               LoginDeviceDialog loginDeviceDialog) {
        instance.loginDeviceDialog = loginDeviceDialog;
    }
}
