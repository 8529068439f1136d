/*
 * Shared factory whose get() returns a new ModifyManagePsdBL each time; the instances hold no
 * state between calls.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class ModifyManagePsdBL_Factory implements Factory<ModifyManagePsdBL> {
  private static final ModifyManagePsdBL_Factory INSTANCE = new ModifyManagePsdBL_Factory();

  public static ModifyManagePsdBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public ModifyManagePsdBL get() {
    return new ModifyManagePsdBL();
  }
}
