/*
 * Assigns each @Inject dependency of WifiStrengthSetActivity directly to its package-visible
 * field, one static setter per field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiStrengthSetActivity_MembersInjector {
  public static void setRepeaterStatus(WifiStrengthSetActivity instance,
      RepeaterStatusBL repeaterStatusBL) {
    // The setters only assign and do no checks, so a null argument leaves the field null.
    instance.repeaterStatusBL = repeaterStatusBL;
  }

  /**
   * tipDialog and powerDialog are set by separate setters, so each can be given its own dialog
   * instance.
   */
  public static void setTipDialog(WifiStrengthSetActivity instance, YesOrNoDialog2 tipDialog) {
    instance.tipDialog = tipDialog;
  }

  public static void setWifiAdvance(WifiStrengthSetActivity instance,
      RouterWifiAdvanceBL wifiAdvanceBL) {
    instance.wifiAdvanceBL = wifiAdvanceBL;
  }

  public static void setPowerDialog(WifiStrengthSetActivity instance,
      YesOrNoDialog2 powerDialog) {
    instance.powerDialog = powerDialog;
  }

  public static void setRxErrorHandler(WifiStrengthSetActivity instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
