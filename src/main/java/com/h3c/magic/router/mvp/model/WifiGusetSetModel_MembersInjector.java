/*
 * Assigns the package-private guestWifiBL field; WifiGusetSetModel_Factory calls it just after
 * construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterGuestWifiBL;

public final class WifiGusetSetModel_MembersInjector {
  public static void injectGuestWifiBL(WifiGusetSetModel instance,
      RouterGuestWifiBL guestWifiBL) {
    instance.guestWifiBL = guestWifiBL;
  }
}
