/*
 * Static setters, each assigning one dialog field of a given SystemStatusActivity and nothing
 * else. The fields are package-private, so these methods in the same package can write them
 * directly, and the activity's dialog methods rely on them having run first.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class SystemStatusActivity_MembersInjector {
    /**
     * Until waitDialog is set, showLoading and hideLoading in the activity would dereference a
     * null field.
     */
    public static void injectWaitDialog(SystemStatusActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectRebootDialog(SystemStatusActivity instance, YesOrNoDialog2 rebootDialog) {
        instance.rebootDialog = rebootDialog;
    }

    public static void injectResetDialog(SystemStatusActivity instance, YesOrNoDialog2 resetDialog) {
        instance.resetDialog = resetDialog;
    }

    public static void injectErrorUploadDialog(SystemStatusActivity instance, YesOrNoDialog2 errorUploadDialog) {
        instance.errorUploadDialog = errorUploadDialog;
    }

    public static void injectModifyNameDialog(SystemStatusActivity instance, EditorDialog modifyNameDialog) {
        instance.modifyNameDialog = modifyNameDialog;
    }
}
