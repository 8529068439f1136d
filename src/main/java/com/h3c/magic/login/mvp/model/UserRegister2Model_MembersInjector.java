/*
 * Sets the two Dagger-provided fields of UserRegister2Model, userRegister2BL and appManager;
 * deviceInfoService is left to ARouter. injectMembers draws from the stored providers, while the
 * static setters take ready values and are what UserRegister2Model_Factory uses.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserRegister2BL;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegister2Model_MembersInjector implements MembersInjector<UserRegister2Model> {
  private final Provider<UserRegister2BL> userRegister2BLProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserRegister2Model_MembersInjector(Provider<UserRegister2BL> userRegister2BLProvider,
      Provider<AppManager> appManagerProvider) {
    this.userRegister2BLProvider = userRegister2BLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(UserRegister2Model instance) {
    // The order of these two setters does not matter, because each one only assigns one field.
    injectUserRegister2BL(instance, userRegister2BLProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectUserRegister2BL(UserRegister2Model instance,
      UserRegister2BL userRegister2BL) {
    instance.userRegister2BL = userRegister2BL;
  }

  public static void injectAppManager(UserRegister2Model instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
