/*
 * Assigns the package-private smartDeviceManageBl field. The factory calls it right after
 * constructing the model.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;

public final class SmartDevKeyAddModel_MembersInjector {
  public static void injectSmartDeviceManageBl(
      SmartDevKeyAddModel instance, SmartDeviceManageBl smartDeviceManageBl) {
    instance.smartDeviceManageBl = smartDeviceManageBl;
  }
}
