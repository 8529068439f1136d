/*
 * Static setters that put the Dagger-provided dialog, share business object and error handler
 * straight into the activity's package-visible fields, overwriting whatever each field held.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareInviteIAddUserActivity_MembersInjector {
  public static void injectDialog(ShareInviteIAddUserActivity instance, YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }

  public static void injectShareBl(ShareInviteIAddUserActivity instance,
      DeviceShareBl shareBl) {
    instance.shareBl = shareBl;
  }

  public static void injectErrorHandler(ShareInviteIAddUserActivity instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
