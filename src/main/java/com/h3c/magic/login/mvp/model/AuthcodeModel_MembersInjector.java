/*
 * Assigns AuthcodeModel's package-private GetAuthcodeBl field; AuthcodeModel_Factory calls it
 * right after construction.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;

public final class AuthcodeModel_MembersInjector {
  public static void injectGetAuthcodeBl(AuthcodeModel instance, GetAuthcodeBl getAuthcodeBl) {
    instance.getAuthcodeBl = getAuthcodeBl;
  }
}
