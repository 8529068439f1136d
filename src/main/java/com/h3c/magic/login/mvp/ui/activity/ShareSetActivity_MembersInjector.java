/*
 * Static setter that puts the injected WaitDialog into ShareSetActivity's package-visible
 * waitDialog field.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class ShareSetActivity_MembersInjector {

    public static void injectWaitDialog(ShareSetActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
