/*
 * Static setters that assign each supplied dialog to the matching @Inject field of the activity.
 * This works because those fields are package-visible and this class is in the same package.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySelectDialog;

public final class DoorlockUserAddEditActivity_MembersInjector {
  public static void injectEditorDialog(DoorlockUserAddEditActivity instance,
      EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }

  public static void injectKeySelectDialog(DoorlockUserAddEditActivity instance,
      DoorKeySelectDialog keySelectDialog) {
    instance.keySelectDialog = keySelectDialog;
  }

  public static void injectYesOrNoDialog(DoorlockUserAddEditActivity instance,
      YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }
}
