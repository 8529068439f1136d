/*
 * Assigns a SystemStatusBL to a DeviceLogModel's package-visible field; DeviceLogModel_Factory
 * calls it right after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SystemStatusBL;

public final class DeviceLogModel_MembersInjector {

  public static void injectSystemStatusBL(DeviceLogModel instance, SystemStatusBL systemStatusBL) {
    instance.systemStatusBL = systemStatusBL;
  }
}
