/*
 * Two static helpers that each write one MyFragment field, the WaitDialog or the AppManager, with
 * no checks and no state, so they can be called in any order.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.integration.AppManager;

public final class MyFragment_MembersInjector {

  public static void injectWaitDialog(MyFragment instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectAppManager(MyFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
