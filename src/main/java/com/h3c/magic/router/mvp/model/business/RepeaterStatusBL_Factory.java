/*
 * Supplies RepeaterStatusBL to dagger: create returns one shared factory, and each get builds a
 * new, field-free RepeaterStatusBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RepeaterStatusBL_Factory implements Factory<RepeaterStatusBL> {
  private static final RepeaterStatusBL_Factory INSTANCE = new RepeaterStatusBL_Factory();

  public static RepeaterStatusBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public RepeaterStatusBL get() {
    return new RepeaterStatusBL();
  }
}
