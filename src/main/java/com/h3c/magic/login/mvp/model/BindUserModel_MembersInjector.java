/*
 * Static setters that BindUserModel_Factory uses to fill BindUserModel's userLoginBl,
 * getAuthcodeBl and appManager fields after construction; each assigns the given value directly,
 * null included.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;

public final class BindUserModel_MembersInjector {
  public static void injectUserLoginBl(BindUserModel instance, UserLoginBL userLoginBl) {
    instance.userLoginBl = userLoginBl;
  }

  public static void injectGetAuthcodeBl(BindUserModel instance, GetAuthcodeBl getAuthcodeBl) {
    instance.getAuthcodeBl = getAuthcodeBl;
  }

  public static void injectAppManager(BindUserModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
