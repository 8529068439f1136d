/*
 * Dagger factory for VersionCheckBL. Its shared instance builds a new VersionCheckBL on every
 * get().
 */
package com.h3c.magic.smartdev.mvp.model.business;

import dagger.internal.Factory;

public final class VersionCheckBL_Factory implements Factory<VersionCheckBL> {
  private static final VersionCheckBL_Factory INSTANCE = new VersionCheckBL_Factory();

  @Override
  public VersionCheckBL get() {
    // Each call creates a separate object; since VersionCheckBL has no fields, the instances
    // behave the same.
    return new VersionCheckBL();
  }

  public static VersionCheckBL_Factory create() {
    return INSTANCE;
  }
}
