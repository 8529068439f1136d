/*
 * Static setters the factory uses to assign CheckCodeModel's three Dagger-provided fields after
 * construction. They write the fields directly and check nothing, so a null value is stored as
 * null.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;

public final class CheckCodeModel_MembersInjector {
  public static void injectUserLoginBL(CheckCodeModel instance, UserLoginBL userLoginBL) {
    instance.userLoginBL = userLoginBL;
  }

  public static void injectGetAuthcodeBl(CheckCodeModel instance, GetAuthcodeBl getAuthcodeBL) {
    instance.getAuthcodeBL = getAuthcodeBL;
  }

  public static void injectAppManager(CheckCodeModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
