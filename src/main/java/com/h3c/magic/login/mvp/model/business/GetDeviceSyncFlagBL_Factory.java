/*
 * Dagger factory for GetDeviceSyncFlagBL; create() gives the one static factory instance, and each
 * get() returns a newly constructed object.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class GetDeviceSyncFlagBL_Factory implements Factory<GetDeviceSyncFlagBL> {
  private static final GetDeviceSyncFlagBL_Factory INSTANCE = new GetDeviceSyncFlagBL_Factory();

  public static GetDeviceSyncFlagBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public GetDeviceSyncFlagBL get() {
    return new GetDeviceSyncFlagBL();
  }
}
