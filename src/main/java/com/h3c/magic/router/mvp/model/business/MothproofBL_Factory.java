/*
 * Dagger factory: each get() call returns a new MothproofBL, while create() always returns one
 * shared factory instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class MothproofBL_Factory implements Factory<MothproofBL> {
  private static final MothproofBL_Factory INSTANCE = new MothproofBL_Factory();

  @Override
  public MothproofBL get() {
    return new MothproofBL();
  }

  public static MothproofBL_Factory create() {
    return INSTANCE;
  }
}
