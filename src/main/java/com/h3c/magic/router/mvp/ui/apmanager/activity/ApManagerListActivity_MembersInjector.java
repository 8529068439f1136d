/*
 * Stores the given WaitDialog into ApManagerListActivity's package-visible field, with no null
 * check.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class ApManagerListActivity_MembersInjector {
    public static void injectWaitDialog(ApManagerListActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
