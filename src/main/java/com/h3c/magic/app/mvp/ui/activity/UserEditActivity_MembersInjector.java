/*
 * Assigns the supplied WaitDialog to the activity's waitDialog field, which showLoading and
 * hideLoading dereference, so it must be set before either runs.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class UserEditActivity_MembersInjector {
  public static void injectWaitDialog(UserEditActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
