/*
 * Assigns a SmartDeviceManageBl to a model's smartDeviceBusiness field; the factory calls it right
 * after construction.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.h3c.magic.smartdev.mvp.model.business.SmartDeviceManageBl;

public final class SmartDevDetailModel_MembersInjector {
  public static void injectBusiness(SmartDevDetailModel instance, SmartDeviceManageBl business) {
    instance.smartDeviceBusiness = business;
  }
}
