/*
 * Dagger factory for ApManagerSetInfoModel. get() reads the repository manager, mac and key from
 * their providers, builds the model, then sets apManagerBL through
 * ApManagerSetInfoModel_MembersInjector. macProvider and keyProvider share the type
 * Provider<String>, so only their position in the constructor and create() tells them apart.
 * Swapping them still compiles but passes the key as the mac. Each get() yields a new model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.APManagerBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApManagerSetInfoModel_Factory implements Factory<ApManagerSetInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<String> macProvider;

  private final Provider<String> keyProvider;

  private final Provider<APManagerBL> apManagerBLProvider;

  public ApManagerSetInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<String> macProvider, Provider<String> keyProvider,
      Provider<APManagerBL> apManagerBLProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.macProvider = macProvider;
    this.keyProvider = keyProvider;
    this.apManagerBLProvider = apManagerBLProvider;
  }

  @Override
  public ApManagerSetInfoModel get() {
    ApManagerSetInfoModel instance = new ApManagerSetInfoModel(repositoryManagerProvider.get(), macProvider.get(), keyProvider.get());
    ApManagerSetInfoModel_MembersInjector.injectApManagerBL(instance, apManagerBLProvider.get());
    return instance;
  }

  public static ApManagerSetInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> macProvider,
      Provider<String> keyProvider, Provider<APManagerBL> apManagerBLProvider) {
    return new ApManagerSetInfoModel_Factory(repositoryManagerProvider, macProvider, keyProvider, apManagerBLProvider);
  }
}
