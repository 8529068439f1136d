/*
 * Copies collaborators built elsewhere into a DeviceFragment: five YesOrNoDialog2 prompts, the
 * login, wait and app-update dialogs, the AppManager, a MultiTypeAdapter with its Items list, and
 * nine item view binders. Each static method writes exactly one field and returns, reading no
 * other field and keeping no state. The calls can therefore run in any order, but all must finish
 * before the fragment first uses those fields, which until then keep whatever value they already
 * had.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import com.h3c.magic.app.mvp.ui.itemview.AirCondItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.LockItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterItemViewBinder;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.integration.AppManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The class is final and all its members are static. Because it assigns the fields directly, those
 * DeviceFragment fields cannot be private.
 */
public final class DeviceFragment_MembersInjector {

  /**
   * There is no null check, so passing null leaves the field null. A repeat call with another
   * instance silently replaces the earlier one.
   */
  public static void injectLoginDeviceDialog(DeviceFragment instance,
                                             LoginDeviceDialog loginDeviceDialog) {
    instance.loginDeviceDialog = loginDeviceDialog;
  }

  /**
   * DeviceFragment has five YesOrNoDialog2 fields: this one, newVersionDialog,
   * appNotSupportDialog, wakeupDialog and factoryWarnDialog. Since they share a type, only the
   * method called decides which field gets a given dialog, so swapping two calls still compiles
   * but stores the instance in the wrong field.
   */
  public static void injectMemoryAppDialog(DeviceFragment instance,
                                           YesOrNoDialog2 memoryAppDialog) {
    instance.memoryAppDialog = memoryAppDialog;
  }

  public static void injectNewVersionDialog(DeviceFragment instance, YesOrNoDialog2 newVersionDialog
  ) {
    instance.newVersionDialog = newVersionDialog;
  }

  public static void injectAppNotSupportDialog(DeviceFragment instance,
                                               YesOrNoDialog2 appNotSupportDialog) {
    instance.appNotSupportDialog = appNotSupportDialog;
  }

  public static void injectWakeupDialog(DeviceFragment instance, YesOrNoDialog2 wakeupDialog) {
    instance.wakeupDialog = wakeupDialog;
  }

  /**
   * Only stores the AppManager reference; nothing in this class registers the fragment with it.
   */
  public static void injectAppManager(DeviceFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The adapter and the Items list are injected separately, and nothing in this class attaches the
   * list to the adapter or the adapter to a view.
   */
  public static void injectAdapter(DeviceFragment instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectItems(DeviceFragment instance, Items items) {
    instance.items = items;
  }

  /**
   * The nine item view binders below are only stored on the fragment; this class does not register
   * them with the adapter for any item class.
   */
  public static void injectRouterItemViewBinder(DeviceFragment instance,
                                                RouterItemViewBinder routerItemViewBinder) {
    instance.routerItemViewBinder = routerItemViewBinder;
  }

  public static void injectLockItemViewBinder(DeviceFragment instance,
                                              LockItemViewBinder lockItemViewBinder) {
    instance.lockItemViewBinder = lockItemViewBinder;
  }

  public static void injectAirCondItemViewBinder(DeviceFragment instance,
                                                 AirCondItemViewBinder airCondItemViewBinder) {
    instance.airCondItemViewBinder = airCondItemViewBinder;
  }

  public static void injectBottomItemViewBinder(DeviceFragment instance,
                                                BottomItemViewBinder bottomItemViewBinder) {
    instance.bottomItemViewBinder = bottomItemViewBinder;
  }

  public static void injectRoomSwitchItemViewBinder(DeviceFragment instance,
                                                    RoomSwitchItemViewBinder roomSwitchItemViewBinder) {
    instance.roomSwitchItemViewBinder = roomSwitchItemViewBinder;
  }

  public static void injectRoomSwitch2ItemViewBinder(DeviceFragment instance,
                                                     RoomSwitch2ItemViewBinder roomSwitch2ItemViewBinder) {
    instance.roomSwitch2ItemViewBinder = roomSwitch2ItemViewBinder;
  }

  public static void injectRoomCurtainItemViewBinder(DeviceFragment instance,
                                                     RoomCurtainItemViewBinder roomCurtainItemViewBinder) {
    instance.roomCurtainItemViewBinder = roomCurtainItemViewBinder;
  }

  public static void injectRoomDefaultItemViewBinder(DeviceFragment instance,
                                                     RoomDefaultItemViewBinder roomDefaultItemViewBinder) {
    instance.roomDefaultItemViewBinder = roomDefaultItemViewBinder;
  }

  public static void injectRouterEmptyItemViewBinder(DeviceFragment instance,
                                                     RouterEmptyItemViewBinder routerEmptyItemViewBinder) {
    instance.routerEmptyItemViewBinder = routerEmptyItemViewBinder;
  }

  public static void injectWaitDialog(DeviceFragment instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectFactoryWarnDialog(DeviceFragment instance,
                                             YesOrNoDialog2 factoryWarnDialog) {
    instance.factoryWarnDialog = factoryWarnDialog;
  }

  public static void injectAppUpdateDialog(DeviceFragment instance, AppUpdateDialog appUpdateDialog
  ) {
    instance.appUpdateDialog = appUpdateDialog;
  }
}
