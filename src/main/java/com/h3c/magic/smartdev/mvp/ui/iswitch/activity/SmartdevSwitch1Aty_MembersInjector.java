/*
 * Sets the three injected dialog fields of SmartdevSwitch1Aty by direct assignment, one static
 * method per field; it shares the activity's package because editorDialog and yesOrNoDialog are
 * package-private.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SmartdevSwitch1Aty_MembersInjector {
  public static void injectWaitDialog(SmartdevSwitch1Aty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectEditorDialog(SmartdevSwitch1Aty instance, EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }

  public static void injectYesOrNoDialog(SmartdevSwitch1Aty instance, YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }
}
