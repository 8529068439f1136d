/*
 * Creates a LedSetModel on each get() call. It constructs the model with the repository manager
 * and device id, then injects the RouterLedBL through the members injector before returning it.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterLedBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedSetModel_Factory implements Factory<LedSetModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<RouterLedBL> ledBLProvider;

  public LedSetModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<RouterLedBL> ledBLProvider) {
    this.managerProvider = managerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.ledBLProvider = ledBLProvider;
  }

  @Override
  public LedSetModel get() {
    LedSetModel instance = new LedSetModel(managerProvider.get(), deviceIdProvider.get());
    // Injection runs after the constructor, so the constructor cannot use ledBL; the request
    // methods only touch it once an Observable is subscribed.
    LedSetModel_MembersInjector.injectLedBL(instance, ledBLProvider.get());
    return instance;
  }

  public static LedSetModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<String> deviceIdProvider,
      Provider<RouterLedBL> ledBLProvider) {
    return new LedSetModel_Factory(managerProvider, deviceIdProvider, ledBLProvider);
  }
}
