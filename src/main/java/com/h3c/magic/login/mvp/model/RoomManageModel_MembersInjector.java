/*
 * Assigns the two public Dagger-provided dependencies of a RoomManageModel after construction.
 * RoomManageModel_Factory calls both methods on each new instance.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.jess.arms.integration.AppManager;

public final class RoomManageModel_MembersInjector {
  public static void injectRoomManageBl(RoomManageModel instance, RoomManageBl roomManageBl) {
    instance.roomManageBl = roomManageBl;
  }

  public static void injectAppManager(RoomManageModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
