/*
 * Dagger factory that hands out one shared instance of itself and builds a new ToolsOrderBL on
 * each get call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class ToolsOrderBL_Factory implements Factory<ToolsOrderBL> {
  private static final ToolsOrderBL_Factory INSTANCE = new ToolsOrderBL_Factory();

  @Override
  public ToolsOrderBL get() {
    return new ToolsOrderBL();
  }

  public static ToolsOrderBL_Factory create() {
    return INSTANCE;
  }
}
