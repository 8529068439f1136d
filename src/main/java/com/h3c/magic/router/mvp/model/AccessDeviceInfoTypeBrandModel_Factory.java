/*
 * Dagger factory that builds a new AccessDeviceInfoTypeBrandModel on each get from three
 * providers. The repository manager and device type go to the constructor; the business layer
 * object is set afterward through the members injector. Because of that order, the model's
 * constructor cannot use accessUserInfoBL. The model only reads it later, inside the Observables
 * its methods return.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessDeviceInfoTypeBrandModel_Factory implements Factory<AccessDeviceInfoTypeBrandModel> {
  private final Provider<IRepositoryManager> managerProvider;

  /**
   * Supplies the device type string the model uses as its capability lookup key.
   */
  private final Provider<String> deviceTypeProvider;

  private final Provider<AccessUserInfoBL> accessUserInfoBLProvider;

  public AccessDeviceInfoTypeBrandModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceTypeProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider) {
    this.managerProvider = managerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.accessUserInfoBLProvider = accessUserInfoBLProvider;
  }

  public static AccessDeviceInfoTypeBrandModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<String> deviceTypeProvider,
      Provider<AccessUserInfoBL> accessUserInfoBLProvider) {
    return new AccessDeviceInfoTypeBrandModel_Factory(managerProvider, deviceTypeProvider, accessUserInfoBLProvider);
  }

  @Override
  public AccessDeviceInfoTypeBrandModel get() {
    // Each get queries the providers again, so every model receives whatever those providers
    // return at that time.
    AccessDeviceInfoTypeBrandModel instance = new AccessDeviceInfoTypeBrandModel(managerProvider.get(), deviceTypeProvider.get());
    // This must follow construction; until it runs, the model's accessUserInfoBL is null and any
    // subscribed load or save would fail.
    AccessDeviceInfoTypeBrandModel_MembersInjector.injectAccessUserInfoBL(instance, accessUserInfoBLProvider.get());
    return instance;
  }
}
