package com.h3c.magic.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

/**
 * Writes UserLoginActivity.appManager directly, so that field must stay non-private and in this
 * package.
 */
public final class UserLoginActivity_MembersInjector {
  public static void injectAppManager(UserLoginActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
