/*
 * Assigns the WaitDialog supplied by the Dagger component to the activity's injected field.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class AccessDeviceInfoTypeBrandActivity_MembersInjector {
  public static void injectWaitDialog(AccessDeviceInfoTypeBrandActivity instance,
      WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
