/*
 * Writes the three dialog fields straight into a DeviceManagerActivity; the fields are
 * package-private, and this class sits in the same package, so it can assign them directly.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DeviceManagerActivity_MembersInjector {
  public static void injectLoadingDialog(DeviceManagerActivity instance,
      WaitDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectUnbindDialog(DeviceManagerActivity instance,
      YesOrNoDialog2 unbindDialog) {
    instance.unbindDialog = unbindDialog;
  }

  public static void injectUpgradeDialog(DeviceManagerActivity instance,
      YesOrNoDialog2 upgradeDialog) {
    instance.upgradeDialog = upgradeDialog;
  }
}
