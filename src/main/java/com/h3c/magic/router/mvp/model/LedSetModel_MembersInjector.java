/*
 * Assigns a RouterLedBL to a LedSetModel's package-visible ledBL field after the model has been
 * built.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterLedBL;

public final class LedSetModel_MembersInjector {
  public static void injectLedBL(LedSetModel instance, RouterLedBL ledBL) {
    instance.ledBL = ledBL;
  }
}
