/*
 * Static setters, one for each @Inject field of DeviceMothproofActivity, each storing a
 * Dagger-provided object in the activity. The fields must not be private for these assignments to
 * compile.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.MothproofBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMothproofActivity_MembersInjector {
  public static void injectYesOrNoDialog(DeviceMothproofActivity instance,
      YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }

  public static void injectMothproofBL(DeviceMothproofActivity instance,
      MothproofBL mothproofBL) {
    instance.mothproofBL = mothproofBL;
  }

  public static void injectRxErrorHandler(DeviceMothproofActivity instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
