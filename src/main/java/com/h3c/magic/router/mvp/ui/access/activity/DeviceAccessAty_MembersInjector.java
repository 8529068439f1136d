/*
 * Static setters that write injected WaitDialog and YesOrNoDialog2 instances into
 * DeviceAccessAty's fields; assigning them from another class requires those fields to be
 * non-private.
 */
package com.h3c.magic.router.mvp.ui.access.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DeviceAccessAty_MembersInjector {
    public static void injectWaitDialog(DeviceAccessAty instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectYesOrNoDialog(DeviceAccessAty instance, YesOrNoDialog2 yesOrNoDialog) {
        instance.yesOrNoDialog = yesOrNoDialog;
    }
}
