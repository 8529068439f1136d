/*
 * Assigns UserLoginModel's business-logic objects and AppManager directly to its fields after
 * construction; each method sets one field and returns nothing.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;

public final class UserLoginModel_MembersInjector {
    public static void injectUserLoginBL(UserLoginModel instance, UserLoginBL userLoginBL) {
        instance.userLoginBL = userLoginBL;
    }

    /**
     * Writes a package-private field, which works only because this class is in the model's
     * package.
     */
    public static void injectGetAuthcodeBl(UserLoginModel instance, GetAuthcodeBl getAuthcodeBl) {
        instance.getAuthcodeBl = getAuthcodeBl;
    }

    public static void injectAppManager(UserLoginModel instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
