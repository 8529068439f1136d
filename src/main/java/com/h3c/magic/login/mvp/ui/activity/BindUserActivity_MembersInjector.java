/*
 * Static setters that assign the activity's injected WaitDialog and AppManager fields; each only
 * stores its argument.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.integration.AppManager;

public final class BindUserActivity_MembersInjector {
  public static void injectWaitDialog(BindUserActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectAppManager(BindUserActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
