/*
 * Supplies SmartMeshAgentBL objects through one shared factory instance, building a new
 * SmartMeshAgentBL on each get call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class SmartMeshAgentBL_Factory implements Factory<SmartMeshAgentBL> {
  private static final SmartMeshAgentBL_Factory INSTANCE = new SmartMeshAgentBL_Factory();

  public static SmartMeshAgentBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public SmartMeshAgentBL get() {
    return new SmartMeshAgentBL();
  }
}
