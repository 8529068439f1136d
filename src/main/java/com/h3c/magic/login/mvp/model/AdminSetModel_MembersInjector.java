/*
 * Fills the userLoginBL and appManager fields of an already constructed AdminSetModel.
 * injectMembers takes the values from the stored providers, while the static setters take ready
 * values and are the ones AdminSetModel_Factory calls.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminSetModel_MembersInjector implements MembersInjector<AdminSetModel> {
  private final Provider<UserLoginBL> userLoginBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public AdminSetModel_MembersInjector(Provider<UserLoginBL> userLoginBLProvider,
      Provider<AppManager> appManagerProvider) {
    this.userLoginBLProvider = userLoginBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(AdminSetModel instance) {
    // Each call asks its provider again, so running injectMembers twice on one model replaces both
    // fields.
    injectUserLoginBL(instance, userLoginBLProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectUserLoginBL(AdminSetModel instance, UserLoginBL userLoginBL) {
    instance.userLoginBL = userLoginBL;
  }

  public static void injectAppManager(AdminSetModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
