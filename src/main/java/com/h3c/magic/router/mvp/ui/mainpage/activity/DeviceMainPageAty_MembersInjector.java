/*
 * Static setters that place already built dependencies into DeviceMainPageAty's fields, one method
 * per field, each assigning its argument unchanged with no null check. Nothing here orders the
 * calls, and any field code reads before its setter runs is still null. Three methods take a
 * YesOrNoDialog2, and their names do not match the fields they write.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceMainPageAty_MembersInjector {
  public static void injectToolItemBinder(DeviceMainPageAty instance,
      DeviceToolItemViewBinder toolItemBinder) {
    instance.toolItemBinder = toolItemBinder;
  }

  /**
   * Writes rebootDialog, not a field named after the method, so the dialog passed first lands in
   * the reboot slot.
   */
  public static void injectYesOrNoDialog(DeviceMainPageAty instance,
      YesOrNoDialog2 rebootDialog) {
    instance.rebootDialog = rebootDialog;
  }

  /**
   * The second YesOrNoDialog2 goes to onlineServiceDialog.
   */
  public static void injectSecondYesOrNoDialog(DeviceMainPageAty instance,
      YesOrNoDialog2 onlineServiceDialog) {
    instance.onlineServiceDialog = onlineServiceDialog;
  }

  public static void injectLayoutManager(DeviceMainPageAty instance,
      GridLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(DeviceMainPageAty instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItems(DeviceMainPageAty instance, Items items) {
    instance.items = items;
  }

  public static void injectWaitDialog(DeviceMainPageAty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  /**
   * The third YesOrNoDialog2 goes to storageDialog; swapping arguments among these three setters
   * would quietly swap the dialogs.
   */
  public static void injectThirdYesOrNoDialog(DeviceMainPageAty instance,
      YesOrNoDialog2 storageDialog) {
    instance.storageDialog = storageDialog;
  }

  public static void injectEditorDialog(DeviceMainPageAty instance, EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
