/*
 * Static setter that assigns the WaitDialog used by DeviceManagerDetailActivity to its
 * package-visible loadingDialog field.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;


public final class DeviceManagerDetailActivity_MembersInjector {
  public static void injectLoadingDialog(DeviceManagerDetailActivity instance, WaitDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
