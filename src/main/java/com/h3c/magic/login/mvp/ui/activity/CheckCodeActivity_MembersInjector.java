/*
 * Assigns a supplied WaitDialog to the activity's package-visible waitDialog field.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class CheckCodeActivity_MembersInjector {
  public static void injectWaitDialog(CheckCodeActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
