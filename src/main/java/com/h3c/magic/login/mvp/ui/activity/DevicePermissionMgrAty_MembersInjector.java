/*
 * Assigns each Dagger-provided dependency to the matching package-visible field of a
 * DevicePermissionMgrAty, with one static method per field. The component built in
 * setupActivityComponent calls these during inject(this), so the fields are usable only after that
 * call. Each method is a plain assignment with no null check.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder2;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class DevicePermissionMgrAty_MembersInjector {
  public static void injectAdapter(DevicePermissionMgrAty instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAccountItemBinder(DevicePermissionMgrAty instance, SelectAccountItemViewBinder2 accountItemBinder) {
    instance.accountItemBinder = accountItemBinder;
  }

  public static void injectMarginViewBinder(DevicePermissionMgrAty instance, MarginViewBinder marginViewBinder) {
    instance.marginViewBinder = marginViewBinder;
  }

  public static void injectAccountEmptyBinder(DevicePermissionMgrAty instance,
      SelectAccountEmptyItemViewBinder accountEmptyBinder) {
    instance.accountEmptyBinder = accountEmptyBinder;
  }

  /**
   * This Items object is the one the activity later passes to adapter.setItems, so
   * updataAccountList edits exactly what the adapter displays.
   */
  public static void injectItems(DevicePermissionMgrAty instance, Items items) {
    instance.items = items;
  }

  public static void injectDialog(DevicePermissionMgrAty instance, YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }

  public static void injectWaitDialog(DevicePermissionMgrAty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
