/*
 * Exposes the view's getGwSn value for injection and marks it @Nullable, so a missing value passes
 * through as null.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;

public abstract class ModifyManagePsdModule {

  @Nullable
  static String extractGwSn(ModifyManagePsdContract.View view) {
    return view.getGwSn();
  }
}
