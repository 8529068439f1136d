/*
 * Static setters that place three dialog instances, supplied by the caller, into MainActivity2's
 * fields; the YesOrNoDialog2 goes into appUpdateConfirmDialog, not into a field named after its
 * type.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class MainActivity2_MembersInjector {

    public static void injectYesOrNoDialog2(MainActivity2 mainActivity, YesOrNoDialog2 yesOrNoDialog) {
        mainActivity.appUpdateConfirmDialog = yesOrNoDialog;
    }

    public static void injectAppUpdateDialog(MainActivity2 mainActivity, AppUpdateDialog appUpdateDialog) {
        mainActivity.appUpdateDialog = appUpdateDialog;
    }

    public static void injectWaitDialog(MainActivity2 mainActivity, WaitDialog waitDialog) {
        mainActivity.waitDialog = waitDialog;
    }
}
