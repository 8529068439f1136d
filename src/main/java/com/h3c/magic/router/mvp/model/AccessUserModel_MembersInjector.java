/*
 * Static setters that each write one business-logic object straight into a package-visible field
 * of AccessUserModel, called by AccessUserModel_Factory right after construction. Every setter
 * stores its argument unchanged. Passing null leaves that field null, and a second call simply
 * replaces the earlier value.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessInternetBL;
import com.h3c.magic.router.mvp.model.business.AccessSpeedLimitBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.AccessWirelessBL;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessUserModel_MembersInjector {
  public static void injectInternetBL(AccessUserModel instance, AccessInternetBL internetBL) {
    instance.internetBL = internetBL;
  }

  public static void injectWirelessBL(AccessUserModel instance, AccessWirelessBL wirelessBL) {
    instance.wirelessBL = wirelessBL;
  }

  public static void injectUserInfoBL(AccessUserModel instance, AccessUserInfoBL userInfoBL) {
    instance.userInfoBL = userInfoBL;
  }

  public static void injectSpeedLimitBL(AccessUserModel instance,
      AccessSpeedLimitBL speedLimitBL) {
    instance.speedLimitBL = speedLimitBL;
  }

  public static void injectDeleteBL(AccessUserModel instance, AccessDeleteBL deleteBL) {
    instance.deleteBL = deleteBL;
  }
}
