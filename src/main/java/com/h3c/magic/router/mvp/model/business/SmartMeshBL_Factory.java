/*
 * Dagger factory holding one shared instance; each get call builds a new SmartMeshBL, which takes
 * no constructor arguments.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class SmartMeshBL_Factory implements Factory<SmartMeshBL> {
  private static final SmartMeshBL_Factory INSTANCE = new SmartMeshBL_Factory();

  public static SmartMeshBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public SmartMeshBL get() {
    return new SmartMeshBL();
  }
}
