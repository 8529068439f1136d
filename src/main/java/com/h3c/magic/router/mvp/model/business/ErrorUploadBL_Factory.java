/*
 * Dagger factory that builds a new ErrorUploadBL on every get() call and shares one factory
 * instance through getInstance().
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class ErrorUploadBL_Factory implements Factory<ErrorUploadBL> {
  private static final ErrorUploadBL_Factory INSTANCE = new ErrorUploadBL_Factory();

  @Override
  public ErrorUploadBL get() {
    return new ErrorUploadBL();
  }

  public static ErrorUploadBL_Factory getInstance() {
    return INSTANCE;
  }
}
