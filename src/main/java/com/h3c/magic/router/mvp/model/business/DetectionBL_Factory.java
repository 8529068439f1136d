/*
 * Dagger factory: create() always returns one shared stateless INSTANCE, while each get() builds a
 * new DetectionBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class DetectionBL_Factory implements Factory<DetectionBL> {
  private static final DetectionBL_Factory INSTANCE = new DetectionBL_Factory();

  @Override
  public DetectionBL get() {
    return new DetectionBL();
  }

  public static DetectionBL_Factory create() {
    return INSTANCE;
  }
}
