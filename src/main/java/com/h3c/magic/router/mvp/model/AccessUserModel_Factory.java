/*
 * Builds AccessUserModel instances for Dagger from seven providers. The repository manager and the
 * AtyAttr go into the constructor, and the five business-logic objects are then set on the new
 * instance through AccessUserModel_MembersInjector. The factory holds providers, not values, so
 * each get() asks every provider again and returns a fresh model. Whether the business-logic
 * objects are shared between models depends on how their providers are scoped. create() only wraps
 * the constructor.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessInternetBL;
import com.h3c.magic.router.mvp.model.business.AccessSpeedLimitBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.AccessWirelessBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessUserModel_Factory implements Factory<AccessUserModel> {
  // Providers are stored as given; nothing is resolved until get() runs.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<AccessUserContract.AtyAttr> atyAttrProvider;

  private final Provider<AccessInternetBL> internetBLProvider;

  private final Provider<AccessWirelessBL> wirelessBLProvider;

  private final Provider<AccessUserInfoBL> userInfoBLProvider;

  private final Provider<AccessSpeedLimitBL> speedLimitBLProvider;

  private final Provider<AccessDeleteBL> deleteBLProvider;

  public AccessUserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AccessUserContract.AtyAttr> atyAttrProvider,
      Provider<AccessInternetBL> internetBLProvider,
      Provider<AccessWirelessBL> wirelessBLProvider,
      Provider<AccessUserInfoBL> userInfoBLProvider,
      Provider<AccessSpeedLimitBL> speedLimitBLProvider,
      Provider<AccessDeleteBL> deleteBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.atyAttrProvider = atyAttrProvider;
    this.internetBLProvider = internetBLProvider;
    this.wirelessBLProvider = wirelessBLProvider;
    this.userInfoBLProvider = userInfoBLProvider;
    this.speedLimitBLProvider = speedLimitBLProvider;
    this.deleteBLProvider = deleteBLProvider;
  }

  @Override
  public AccessUserModel get() {
    // Field injection can only start once the constructor has returned, so the five business-logic
    // fields are still null while AccessUserModel's constructor runs and must not be used there.
    AccessUserModel instance = new AccessUserModel(repositoryManagerProvider.get(), atyAttrProvider.get());
    AccessUserModel_MembersInjector.injectInternetBL(instance, internetBLProvider.get());
    AccessUserModel_MembersInjector.injectWirelessBL(instance, wirelessBLProvider.get());
    AccessUserModel_MembersInjector.injectUserInfoBL(instance, userInfoBLProvider.get());
    AccessUserModel_MembersInjector.injectSpeedLimitBL(instance, speedLimitBLProvider.get());
    AccessUserModel_MembersInjector.injectDeleteBL(instance, deleteBLProvider.get());
    return instance;
  }

  public static AccessUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<AccessUserContract.AtyAttr> atyAttrProvider,
      Provider<AccessInternetBL> internetBLProvider,
      Provider<AccessWirelessBL> wirelessBLProvider,
      Provider<AccessUserInfoBL> userInfoBLProvider,
      Provider<AccessSpeedLimitBL> speedLimitBLProvider,
      Provider<AccessDeleteBL> deleteBLProvider) {
    return new AccessUserModel_Factory(repositoryManagerProvider, atyAttrProvider, internetBLProvider, wirelessBLProvider, userInfoBLProvider, speedLimitBLProvider, deleteBLProvider);
  }
}
