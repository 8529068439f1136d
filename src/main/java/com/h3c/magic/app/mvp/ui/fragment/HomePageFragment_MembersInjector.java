/*
 * Assigns five collaborators of a HomePageFragment: the wait, room-select, login-device,
 * factory-warning and fast-discovery dialogs. Each has its own static method that writes one field
 * and keeps no state, so the calls may come in any order.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import com.h3c.magic.app.mvp.ui.dialog.FastDiscovryDialog;
import com.h3c.magic.app.mvp.ui.dialog.RoomSelcetDialog;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class HomePageFragment_MembersInjector {

  /**
   * There is no null check, so a null argument leaves the field null, and a repeat call overwrites
   * the earlier instance.
   */
  public static void injectWaitDialog(HomePageFragment instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectRoomSelectDialog(HomePageFragment instance,
                                            RoomSelcetDialog roomSelectDialog) {
    instance.roomSelectDialog = roomSelectDialog;
  }

  public static void injectLoginDeviceDialog(HomePageFragment instance,
                                             LoginDeviceDialog loginDeviceDialog) {
    instance.loginDeviceDialog = loginDeviceDialog;
  }

  public static void injectFactoryWarnDialog(HomePageFragment instance,
                                             YesOrNoDialog2 factoryWarnDialog) {
    instance.factoryWarnDialog = factoryWarnDialog;
  }

  public static void injectFastDiscoveryDialog(HomePageFragment instance,
                                               FastDiscovryDialog fastDiscoveryDialog) {
    instance.fastDiscoveryDialog = fastDiscoveryDialog;
  }
}
