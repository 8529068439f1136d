/*
 * Static setters that assign the four @Inject dialog fields of SmartdevSwitch2Aty by writing the
 * fields directly, so those fields must stay at least package-visible.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class SmartdevSwitch2Aty_MembersInjector {
  /**
   * Each setter replaces the current reference, and a null argument is stored as is.
   */
  public static void injectWaitDialog(SmartdevSwitch2Aty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectSwitch2EditorDialog(SmartdevSwitch2Aty instance,
      EditorDialog switch2EditorDialog) {
    instance.switch2EditorDialog = switch2EditorDialog;
  }

  public static void injectSwitch1EditorDialog(SmartdevSwitch2Aty instance,
      EditorDialog switch1EditorDialog) {
    instance.switch1EditorDialog = switch1EditorDialog;
  }

  public static void injectDeleteConfirmDialog(SmartdevSwitch2Aty instance,
      YesOrNoDialog2 deleteConfirmDialog) {
    instance.deleteConfirmDialog = deleteConfirmDialog;
  }
}
