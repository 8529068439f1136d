/*
 * Sets the package-visible accessUserInfoBL field on an existing model; the factory calls it right
 * after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;

public final class AccessDeviceInfoTypeBrandModel_MembersInjector {
  public static void injectAccessUserInfoBL(AccessDeviceInfoTypeBrandModel instance,
      AccessUserInfoBL accessUserInfoBL) {
    instance.accessUserInfoBL = accessUserInfoBL;
  }
}
