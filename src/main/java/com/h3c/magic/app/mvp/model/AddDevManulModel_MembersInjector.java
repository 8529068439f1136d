/*
 * Sets the two package-private fields of AddDevManulModel, deviceBL and appManager. Values come
 * from the held providers in injectMembers, or are passed directly to the static methods that
 * AddDevManulModel_Factory calls. No null check is made, so a null value is stored as it is.
 */
package com.h3c.magic.app.mvp.model;

import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDevManulModel_MembersInjector implements MembersInjector<AddDevManulModel> {
  private final Provider<DeviceBL> deviceBLProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddDevManulModel_MembersInjector(Provider<DeviceBL> deviceBLProvider, Provider<AppManager> appManagerProvider) {
    this.deviceBLProvider = deviceBLProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(AddDevManulModel instance) {
    // Each call fetches fresh values from both providers rather than reusing earlier ones.
    injectDeviceBL(instance, deviceBLProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectDeviceBL(AddDevManulModel instance, DeviceBL deviceBL) {
    instance.deviceBL = deviceBL;
  }

  public static void injectAppManager(AddDevManulModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
