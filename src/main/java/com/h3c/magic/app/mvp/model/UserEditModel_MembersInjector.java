/*
 * Assigns an AppManager to a UserEditModel's public field after the model has been constructed.
 */
package com.h3c.magic.app.mvp.model;

import com.jess.arms.integration.AppManager;

public final class UserEditModel_MembersInjector {
  public static void injectAppManager(UserEditModel userEditModel, AppManager appManager) {
    userEditModel.appManager = appManager;
  }
}
