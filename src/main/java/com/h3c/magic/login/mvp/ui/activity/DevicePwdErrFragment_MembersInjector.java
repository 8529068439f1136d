/*
 * Sets the WaitDialog field of a DevicePwdErrFragment during the Dagger component's inject call.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class DevicePwdErrFragment_MembersInjector {
  public static void injectWaitDialog(DevicePwdErrFragment instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
