/*
 * Holds the static setters Dagger uses to assign ShareInviteIAddConfirmActivity's @Inject fields
 * dialog, deviceShareBl and errorHandler. Each one assigns the given reference straight onto the
 * instance, so those fields cannot be private.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareInviteIAddConfirmActivity_MembersInjector {
  public static void injectDialog(ShareInviteIAddConfirmActivity instance,
      YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }

  public static void injectDeviceShareBl(ShareInviteIAddConfirmActivity instance,
      DeviceShareBl deviceShareBl) {
    instance.deviceShareBl = deviceShareBl;
  }

  public static void injectErrorHandler(ShareInviteIAddConfirmActivity instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
