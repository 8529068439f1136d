/*
 * Static setters, one for each of the activity's seven @Inject dialog fields, for the injection
 * component to call. Each setter only stores the given instance in the package-private field, with
 * no check. They sit in the activity's package because those fields are not public. Whoever calls
 * them decides which dialog instances the activity holds.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.view.WifiStrengthSelcetDialog;

public final class MeshChildRouterAty_MembersInjector  {

  public static void injectWaitDialog(MeshChildRouterAty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWifi5GPowerDialog(MeshChildRouterAty instance,
      WifiStrengthSelcetDialog wifi5GPowerDialog) {
    instance.wifi5GPowerDialog = wifi5GPowerDialog;
  }

  public static void injectWifiBreakDialog(MeshChildRouterAty instance,
      YesOrNoDialog2 wifiBreakDialog) {
    instance.wifiBreakDialog = wifiBreakDialog;
  }

  public static void injectEditorDialog(MeshChildRouterAty instance, EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }

  public static void injectResetDialog(MeshChildRouterAty instance, YesOrNoDialog2 resetDialog) {
    instance.resetDialog = resetDialog;
  }

  public static void injectWifi24PowerDialog(MeshChildRouterAty instance,
      WifiStrengthSelcetDialog wifi24PowerDialog) {
    instance.wifi24PowerDialog = wifi24PowerDialog;
  }

  public static void injectRebootDialog(MeshChildRouterAty instance,
      YesOrNoDialog2 rebootDialog) {
    instance.rebootDialog = rebootDialog;
  }
}
