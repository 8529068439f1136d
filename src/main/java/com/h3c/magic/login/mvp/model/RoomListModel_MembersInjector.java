/*
 * Assigns the two public Dagger-provided dependencies of a RoomListModel after construction.
 * RoomListModel_Factory calls both methods on each new instance.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;

public final class RoomListModel_MembersInjector {
  public static void injectRoomManageBl(RoomListModel instance, RoomManageBl roomManageBl) {
    instance.roomManageBl = roomManageBl;
  }

  public static void injectAppManager(RoomListModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
