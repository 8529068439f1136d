/*
 * Gives a BackgroundActivity its wait dialog by writing the activity's package-visible field
 * directly.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class BackgroundActivity_MembersInjector {
  public static void injectLoadingDialog(BackgroundActivity instance, WaitDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
