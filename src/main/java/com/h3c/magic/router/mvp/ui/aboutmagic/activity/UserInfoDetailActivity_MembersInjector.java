/*
 * Stores an injected WaitDialog straight into UserInfoDetailActivity's package-visible waitDialog
 * field.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class UserInfoDetailActivity_MembersInjector {
  public static void injectWaitDialog(
      UserInfoDetailActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
